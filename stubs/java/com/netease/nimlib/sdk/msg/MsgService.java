// Stand-in for the NetEase IM SDK (com.netease.nimlib), not served by any registry in a usable version: only the members this app calls.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public interface MsgService {
    /** Chatting account meaning "no session": every incoming message is counted unread. */
    String MSG_CHATTING_ACCOUNT_NONE = null;

    int getTotalUnreadCount();

    void clearUnreadCount(String account, SessionTypeEnum sessionType);

    /** Messages arriving in this session are not counted unread; its unread count is cleared. */
    void setChattingAccount(String account, SessionTypeEnum sessionType);

    /**
     * Messages of the anchor's session older than the anchor's time (time 0: from the newest),
     * newest first, at most limit.
     */
    InvocationFuture<List<IMMessage>> pullMessageHistory(IMMessage anchor, int limit, boolean persist);

    /**
     * Up to limit messages of the anchor's session just older (QUERY_OLD) or newer (QUERY_NEW)
     * than the anchor, sorted by time ascending or descending. An anchor with time 0 and QUERY_OLD
     * starts from the newest message.
     */
    InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction,
                                                         int limit, boolean asc);

    /** One entry per session, newest first. */
    InvocationFuture<List<RecentContact>> queryRecentContacts();

    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    void registerCustomAttachmentParser(MsgAttachmentParser parser);
}
