// Stand-in for the NetEase IM SDK (com.netease.nimlib), not served by any registry in a usable version: only the members this app calls.
package com.netease.nimlib.sdk.uinfo.constant;

/** Profile fields that UserService.updateUserInfo can change. */
public enum UserInfoFieldEnum {
    Name,
    AVATAR,
    SIGNATURE,
    GENDER,
    EMAIL,
    BIRTHDAY,
    MOBILE,
    EXTEND
}
