// Stand-in for the NetEase IM SDK (com.netease.nimlib), not served by any registry in a usable version: only the members this app calls.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/** One session and its latest message. */
public interface RecentContact {
    String getContactId();

    String getContent();

    MsgAttachment getAttachment();

    long getTime();

    int getUnreadCount();
}
