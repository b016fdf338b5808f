// Stand-in for the NetEase IM SDK (com.netease.nimlib), not served by any registry in a usable version: only the members this app calls.
package com.netease.nimlib.sdk;

/** Result codes passed to {@link RequestCallback#onFailed(int)}. */
public final class ResponseCode {
    public static final int RES_SUCCESS = 200;
    /** Wrong account or token. */
    public static final int RES_EPASSWORD = 302;
    /** Not logged in. */
    public static final int RES_FORBIDDEN = 403;
    /** The IM server could not be reached (or no server is configured). */
    public static final int RES_ETIMEOUT = 408;
    /** The account was logged in elsewhere. */
    public static final int RES_KICKOUT = 417;
    /** The account is blocked. */
    public static final int RES_ACCOUNT_BLOCK = 422;
    /** Local exception. */
    public static final int RES_EXCEPTION = 1000;

    private ResponseCode() {
    }
}
