// Stand-in for the NetEase IM SDK (com.netease.nimlib), not served by any registry in a usable version: only the members this app calls.
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.Map;

public interface UserService {
    /** The known profile of the account, or null. */
    NimUserInfo getUserInfo(String account);

    /** Changes the logged-in account's profile and notifies the user-info observers. */
    InvocationFuture<Void> updateUserInfo(Map<UserInfoFieldEnum, Object> fields);
}
