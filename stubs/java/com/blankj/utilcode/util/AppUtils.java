// Stand-in for AndroidUtilCode (com.blankj.utilcode.util), not served by any registry: only the members this app calls.
package com.blankj.utilcode.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** The app's own package name and version, read from the PackageManager. */
public final class AppUtils {

    private AppUtils() {
    }

    public static String getAppPackageName() {
        return Utils.getApp().getPackageName();
    }

    /** The versionName, or "" when the package info cannot be read. */
    public static String getAppVersionName() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** The versionCode, or -1 when the package info cannot be read. */
    @SuppressWarnings("deprecation")
    public static int getAppVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? -1 : info.versionCode;
    }

    private static PackageInfo packageInfo() {
        try {
            PackageManager pm = Utils.getApp().getPackageManager();
            return pm.getPackageInfo(getAppPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
