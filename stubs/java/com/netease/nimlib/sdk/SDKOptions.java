// Stand-in for the NetEase IM SDK (com.netease.nimlib), not served by any registry in a usable version: only the members this app calls.
package com.netease.nimlib.sdk;

/** SDK options; the stand-in has nothing to configure. */
public class SDKOptions {
    public static final SDKOptions DEFAULT = new SDKOptions();
}
