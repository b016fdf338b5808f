// Stand-in for the NetEase IM SDK (com.netease.nimlib), not served by any registry in a usable version: only the members this app calls.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;

import java.util.List;

/** Each method registers the observer when register is true and removes it otherwise. */
public interface AuthServiceObserver {
    void observeOnlineStatus(Observer<StatusCode> observer, boolean register);

    void observeOtherClients(Observer<List<OnlineClient>> observer, boolean register);

    void observeLoginSyncDataStatus(Observer<LoginSyncStatus> observer, boolean register);
}
