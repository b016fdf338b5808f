// Stand-in for the NetEase IM SDK (com.netease.nimlib), not served by any registry in a usable version: only the members this app calls.
package com.netease.nimlib.sdk;

import java.io.Serializable;

/** Receives events from the SDK's observer services, always on the main thread. */
public interface Observer<T> extends Serializable {
    void onEvent(T event);
}
