// Stand-in for the NetEase IM SDK (com.netease.nimlib), not served by any registry in a usable version: only the members this app calls.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

/** Turns the "attach" JSON of a received custom message back into an attachment. */
public interface MsgAttachmentParser extends Serializable {
    MsgAttachment parse(String json);
}
