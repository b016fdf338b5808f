// Stand-in for the NetEase IM SDK (com.netease.nimlib), not served by any registry in a usable version: only the members this app calls.
package com.netease.nimlib.sdk.msg.constant;

/** Kind of conversation; the name is what the IM server's "sessionType" field carries. */
public enum SessionTypeEnum {
    /** No session (used with MsgService.setChattingAccount). */
    None,
    P2P,
    Team,
    System
}
