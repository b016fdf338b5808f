/*
 * Builds a one-entry field map holding only the avatar URL and passes it to the NIM UserService,
 * so no other profile field is part of the update.
 */
package com.jalretec.seller.WyServer.business.uinfo;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

import java.util.HashMap;
import java.util.Map;

/**
 * 云信用户资料
 */
public class UserInfoHelper {

    /**
     * 更新当前账号的云信头像
     */
    public static void updateUserInfo(String avatarUrl) {
        Map<UserInfoFieldEnum, Object> fields = new HashMap<>();
        fields.put(UserInfoFieldEnum.AVATAR, avatarUrl);
        NIMClient.getService(UserService.class).updateUserInfo(fields);
    }
}
