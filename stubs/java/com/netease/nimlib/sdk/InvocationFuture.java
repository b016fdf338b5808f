// Stand-in for the NetEase IM SDK (com.netease.nimlib), not served by any registry in a usable version: only the members this app calls.
package com.netease.nimlib.sdk;

/** Handle of an asynchronous call; the callback runs on the main thread, also when set after completion. */
public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
