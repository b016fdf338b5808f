// Stand-in for the NetEase IM SDK (com.netease.nimlib), not served by any registry in a usable version: only the members this app calls.
package com.netease.nimlib.sdk.msg.constant;

/** Message kind; text and custom travel as "type":"text" / "custom", anything else reads as undef. */
public enum MsgTypeEnum {
    undef,
    text,
    custom
}
