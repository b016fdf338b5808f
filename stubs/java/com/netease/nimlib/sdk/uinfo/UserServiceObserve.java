// Stand-in for the NetEase IM SDK (com.netease.nimlib), not served by any registry in a usable version: only the members this app calls.
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;

public interface UserServiceObserve {
    /** Registers the observer when register is true and removes it otherwise. */
    void observeUserInfoUpdate(Observer<List<NimUserInfo>> observer, boolean register);
}
