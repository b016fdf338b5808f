// Stand-in for the NetEase IM SDK (com.netease.nimlib), not served by any registry in a usable version: only the members this app calls.
package com.netease.nimlib;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.UUID;

/** The stand-in's only {@link IMMessage}; mutable fields are changed by {@link NimCore} under its lock. */
public final class NimMessage implements IMMessage {
    private static final long serialVersionUID = 1L;

    final String uuid;
    final String sessionId;
    final SessionTypeEnum sessionType;
    final MsgTypeEnum msgType;
    final String content;
    final long time;
    volatile String fromAccount;
    volatile MsgDirectionEnum direct;
    volatile MsgStatusEnum status;
    volatile MsgAttachment attachment;
    /** The "attach" JSON text as sent or received; parsed into attachment for custom messages. */
    volatile String attachJson;
    /** Sequence number given by the IM server, 0 while unknown. */
    volatile long seq;

    NimMessage(String uuid, String sessionId, SessionTypeEnum sessionType, String fromAccount, MsgTypeEnum msgType,
               String content, MsgAttachment attachment, MsgDirectionEnum direct, MsgStatusEnum status, long time) {
        this.uuid = uuid;
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.fromAccount = fromAccount;
        this.msgType = msgType;
        this.content = content == null ? "" : content;
        this.attachment = attachment;
        this.direct = direct;
        this.status = status;
        this.time = time;
    }

    /** A new message from the logged-in account, not sent yet. */
    public static NimMessage outgoing(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType,
                                      String content, MsgAttachment attachment, long time) {
        return new NimMessage(UUID.randomUUID().toString(), sessionId, sessionType, NimCore.currentAccount(),
                msgType, content, attachment, MsgDirectionEnum.Out, MsgStatusEnum.sending, time);
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    @Override
    public String getFromAccount() {
        return fromAccount;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public MsgAttachment getAttachment() {
        return attachment;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    @Override
    public MsgDirectionEnum getDirect() {
        return direct;
    }

    @Override
    public MsgStatusEnum getStatus() {
        return status;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public boolean isTheSame(IMMessage other) {
        return other != null && uuid.equals(other.getUuid());
    }

    @Override
    public String toString() {
        return "IMMessage{" + uuid + ", " + sessionType + "/" + sessionId + ", from " + fromAccount + ", " + msgType
                + ", " + status + ", " + time + "}";
    }
}
