// Stand-in for the NetEase IM SDK (com.netease.nimlib), not served by any registry in a usable version: only the members this app calls.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgDirectionEnum {
    /** Sent by the logged-in account (from this or another device). */
    Out,
    /** Received from another account. */
    In
}
