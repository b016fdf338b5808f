// Stand-in for the NetEase IM SDK (com.netease.nimlib), not served by any registry in a usable version: only the members this app calls.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.NimMessage;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/** Creates outgoing messages from the logged-in account, stamped with the current time. */
public final class MessageBuilder {

    private MessageBuilder() {
    }

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        return NimMessage.outgoing(sessionId, sessionType, MsgTypeEnum.text, text, null,
                System.currentTimeMillis());
    }

    /** A message that is never sent: only an anchor (session and time) for history queries. */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType, long time) {
        return NimMessage.outgoing(sessionId, sessionType, MsgTypeEnum.undef, "", null, time);
    }
}
