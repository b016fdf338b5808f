// Stand-in for the NetEase IM SDK (com.netease.nimlib), not served by any registry in a usable version: only the members this app calls.
package com.netease.nimlib.sdk;

/** Online status of the IM client. */
public enum StatusCode {
    UNLOGIN,
    NET_BROKEN,
    LOGINING,
    LOGINED,
    KICKOUT,
    FORBIDDEN,
    PWD_ERROR;

    /** True for the statuses the client does not leave by itself (a new login is needed). */
    public boolean wontAutoLogin() {
        return this == KICKOUT || this == FORBIDDEN || this == PWD_ERROR;
    }
}
