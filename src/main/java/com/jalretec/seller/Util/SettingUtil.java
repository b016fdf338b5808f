/*
 * Keeps the app's per-user settings and login data in the default SharedPreferences of
 * BaseApplication.AppContext, behind a lazily created shared instance. Each getter reads one fixed
 * key with a fallback default. Each setter writes that key with apply(), so later reads see the
 * new value at once while the disk write happens in the background. A second lazily created ACache
 * instance is handed out separately, and clearing the preferences does not touch it.
 */
package com.jalretec.seller.Util;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import com.jalretec.seller.App.BaseApplication;
import com.jalretec.seller.Module.R;

import java.util.Date;

public class SettingUtil {
    /**
     * Created on the first getInstance() call and reused by every later call.
     */
    private static SettingUtil settingUtil;
    private static ACache mCache;
    /**
     * Every key below lives in this one preferences file, so each key string must map to only one
     * setting.
     */
    private SharedPreferences sharedPreferences;

    public SettingUtil() {
        // BaseApplication.AppContext must already be set before the first getInstance() call, or
        // there is no context to open the preferences from.
        sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(BaseApplication.AppContext);
    }

    public static SettingUtil getInstance() {
        if (settingUtil == null) {
            settingUtil = new SettingUtil();
        }
        return settingUtil;
    }

    /**
     * Lazily built cache kept apart from the preferences; clearSettingCache() leaves its contents
     * as they are.
     */
    public static ACache getInstanceACache() {
        if (mCache == null) {
            mCache = ACache.get(BaseApplication.AppContext);
        }
        return mCache;
    }

    public void clearSettingCache() {
        // Removes every key, including the theme and server time. Afterwards getters return their
        // defaults, e.g. getThemeStyle() gives red and getServerTime() falls back to the device
        // clock.
        sharedPreferences.edit().clear().apply();
    }

    /**
     * 账号
     */
    public String getAccount() {
        return sharedPreferences.getString("account", "");
    }

    public void setAccount(String account) {
        sharedPreferences.edit().putString("account", account).apply();
    }

    /**
     * 生日
     */
    public String getBirthDay() {
        return sharedPreferences.getString("birth", "");
    }

    public void setBirthDay(String birth) {
        sharedPreferences.edit().putString("birth", birth).apply();
    }

    /**
     * channel
     */
    public String getChannel() {
        return sharedPreferences.getString("channel", "");
    }

    public void setChannel(String channel) {
        sharedPreferences.edit().putString("channel", channel).apply();
    }

    /**
     * Maps the saved theme to a color. Red gives colorPrimary, green gives the Black color
     * resource, and any other saved value gives 0.
     */
    public int getColor() {
        switch (getThemeStyle()) {
            case "red":
                return BaseApplication.AppContext.getResources().getColor(R.color.colorPrimary);
            case "green":
                return BaseApplication.AppContext.getResources().getColor(R.color.Black);
        }
        return 0;
    }

    /**
     * 邮箱
     */
    public String getEmail() {
        return sharedPreferences.getString("email", "");
    }

    public void setEmail(String email) {
        sharedPreferences.edit().putString("email", email).apply();
    }

    public boolean getFromSettingLoginOut() {
        return sharedPreferences.getBoolean("login_out", false);
    }

    /**
     * 注销标记
     */
    public void setFromSettingLoginOut(boolean out) {
        sharedPreferences.edit().putBoolean("login_out", out).apply();
    }

    public String getImgUser() {
        return sharedPreferences.getString("img_url", "");
    }

    public void setImgUser(String url) {
        sharedPreferences.edit().putString("img_url", url).apply();
    }

    /**
     * token记录
     */
    public String getLoginToken() {
        // Reads the same token key that setLoggedInToken() writes; an empty string means nothing
        // was stored.
        return sharedPreferences.getString("token", "");
    }

    public void setLoggedInToken(String token) {
        sharedPreferences.edit().putString("token", token).apply();
    }

    public String getMobile() {
        return sharedPreferences.getString("mobile", "");
    }

    /**
     * mobile phone
     */
    public void setMobile(String mobile) {
        sharedPreferences.edit().putString("mobile", mobile).apply();
    }

    public String getNickName() {

        return sharedPreferences.getString("nickname", "");
    }

    /**
     * nickname
     */
    public void setNickName(String name) {
        sharedPreferences.edit().putString("nickname", name).apply();
    }

    /**
     * A stored value of 0 or less, including the missing-key default, is replaced by the device
     * clock in milliseconds.
     */
    public long getServerTime() {
        long time = sharedPreferences.getLong("serverTime", 0);
        if (time <= 0) {
            time = new Date().getTime();
        }
        return time;
    }

    /**
     * 服务器时间
     */
    public void setServerTime(long serverTime) {
        sharedPreferences.edit().putLong("serverTime", serverTime).apply();
    }

    /**
     * Returns the label text written by setSex(), not the numeric code.
     */
    public String getSex() {
        return sharedPreferences.getString("sex", "");
    }

    /**
     * gender
     */
    public void setSex(int sex) {
        // Codes 2, 1 and 0 become fixed labels. Any other number stores an empty string, which
        // getSex() then returns.
        String sexName = "";
        if (sex == 2) {
            sexName = "保密";
        } else if (sex == 1) {
            sexName = "男";
        } else if (sex == 0) {
            sexName = "女";
        }
        sharedPreferences.edit().putString("sex", sexName).apply();
    }

    public String getThemeStyle() {
        // Defaults to red when nothing is saved, which getColor() maps to colorPrimary.
        return sharedPreferences.getString("theme_mode", "red");
    }

    public void saveCurrentTheme(String mode) {
        sharedPreferences.edit().putString("theme_mode", mode).apply();
    }

    public String getUserId() {
        return sharedPreferences.getString("uid", "");
    }

    /**
     * user id
     */
    public void setUserId(String uid) {
        sharedPreferences.edit().putString("uid", uid).apply();
    }

    public String getWYAccount() {
        return sharedPreferences.getString("wy_account", "");
    }

    /**
     * 网易云信 WYAccount
     */
    public void setWYAccount(String account) {
        sharedPreferences.edit().putString("wy_account", account).apply();
    }

    //获取网易云信 Token
    public String getWYToken() {
        return sharedPreferences.getString("wy_token", "");
    }

    //存储网易云信 Token
    public void setWYToken(String token) {
        sharedPreferences.edit().putString("wy_token", token).apply();

    }


    public boolean isCancel() {
        return sharedPreferences.getBoolean("cancel", false);
    }

    public void setCancel(boolean cancel) {
        sharedPreferences.edit().putBoolean("cancel", cancel).apply();
    }

    public boolean isLogin() {
        return sharedPreferences.getBoolean("login_status", false);
    }

    /**
     * True only when the saved switch is on and NetWorkUtil reports a mobile connection, so on
     * other connections the mode is off while the stored switch keeps its value.
     */
    public boolean isNoPhotoMode() {
        return sharedPreferences.getBoolean("switch_noPhotoMode", false)
                && NetWorkUtil.isMobileConnected(BaseApplication.AppContext);
    }
}
