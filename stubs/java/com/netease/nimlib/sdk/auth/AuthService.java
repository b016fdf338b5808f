// Stand-in for the NetEase IM SDK (com.netease.nimlib), not served by any registry in a usable version: only the members this app calls.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;

public interface AuthService {
    /** Logs in on a background thread; on success the message sync starts. */
    AbortableFuture<LoginInfo> login(LoginInfo info);

    /** Stops the sync and clears the login state and the in-memory sessions. */
    void logout();
}
