// Stand-in for the NetEase IM SDK (com.netease.nimlib), not served by any registry in a usable version: only the members this app calls.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgStatusEnum {
    sending,
    success,
    fail,
    read,
    unread
}
