/*
 * Lazily builds and caches one ChatRoomInteract from the class stored in implClass, reached
 * through a single shared helper.
 */
package com.netease.nimlib.chatroom.interact;

import com.netease.nimlib.log.NimLog;

/**
 * 聊天室交互实现的辅助类：按注册的实现类延迟创建并缓存实例
 */

public final class ChatRoomInteractHelper {

    private ChatRoomInteract instance;

    /**
     * While null, getInteract returns null and creates nothing.
     */
    public static Class<? extends ChatRoomInteract> implClass = null;

    public static ChatRoomInteractHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public final ChatRoomInteract getInteract() {
        if (implClass == null) {
            return null;
        }

        // Once created, the instance is kept even if implClass is later reassigned.
        if (instance == null) {
            try {
                // Needs an accessible no-argument constructor; if creation fails, null is returned
                // and the next call tries again.
                instance = implClass.newInstance();
            } catch (Throwable e) {
                e.printStackTrace();
                NimLog.log("can't new instance ChatRoomInteract, e=" + e.getMessage());
            }
        }

        return instance;
    }

    /**
     * The JVM creates INSTANCE when this holder class is first initialized, on the first
     * getInstance call.
     */
    private static final class SingletonHolder {

        private static final ChatRoomInteractHelper INSTANCE = new ChatRoomInteractHelper();
    }
}
