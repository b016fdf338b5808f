// Stand-in for the NetEase IM SDK (com.netease.nimlib), not served by any registry in a usable version: only the members this app calls.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

/** Payload of a custom message. */
public interface MsgAttachment extends Serializable {
    /** The JSON text sent as the message's "attach" field. */
    String toJson(boolean send);
}
