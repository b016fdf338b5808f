// Stand-in for the NetEase IM SDK (com.netease.nimlib), not served by any registry in a usable version: only the members this app calls.
// The system property "nim.server" (e.g. http://127.0.0.1:8090/) points it at the local IM server in place of
// NetEase's servers; see com.netease.nimlib.NimCore for the wire protocol.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.NimCore;
import com.netease.nimlib.sdk.auth.LoginInfo;

public final class NIMClient {

    private NIMClient() {
    }

    /**
     * Resets all in-memory IM state; if info has an account and a token, logs in with it in the
     * background as AuthService.login does.
     */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        NimCore.init(context, info, options);
    }

    /** The implementation of a service or observer interface (AuthService, MsgService, ...). */
    public static <T> T getService(Class<T> clazz) {
        return NimCore.service(clazz);
    }

    /** Turns the status-bar notification for incoming messages on or off (off after init). */
    public static void toggleNotification(boolean on) {
        NimCore.toggleNotification(on);
    }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        NimCore.setNotificationConfig(config);
    }
}
