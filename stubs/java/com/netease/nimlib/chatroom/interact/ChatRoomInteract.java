// Stand-in for the NetEase IM SDK (com.netease.nimlib), not served by any registry in a usable version: only the members this app calls.
package com.netease.nimlib.chatroom.interact;

/** Chat-room interaction; the app only creates implementations by reflection (ChatRoomInteractHelper). */
public interface ChatRoomInteract {
}
