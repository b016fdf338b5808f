// Stand-in for the NetEase IM SDK (com.netease.nimlib), not served by any registry in a usable version: only the members this app calls.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

/** Each method registers the observer when register is true and removes it otherwise. */
public interface MsgServiceObserve {
    /** New messages arriving from the IM server after the first sync. */
    void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register);

    void observeBroadcastMessage(Observer<BroadcastMessage> observer, boolean register);

    /** Sessions whose latest message or unread count changed. */
    void observeRecentContact(Observer<List<RecentContact>> observer, boolean register);

    /** A sent message became success or fail. */
    void observeMsgStatus(Observer<IMMessage> observer, boolean register);
}
