// Stand-in for AndroidUtilCode (com.blankj.utilcode.util), not served by any registry: only the members this app calls.
package com.blankj.utilcode.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/** Network state read from the ConnectivityManager. */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /** True when the active network is an available mobile network of type LTE. */
    @SuppressWarnings("deprecation")
    public static boolean is4G() {
        ConnectivityManager cm = (ConnectivityManager) Utils.getApp()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info;
        try {
            info = cm.getActiveNetworkInfo();
        } catch (SecurityException e) {
            return false;
        }
        return info != null
                && info.isAvailable()
                && info.getType() == ConnectivityManager.TYPE_MOBILE
                && info.getSubtype() == TelephonyManager.NETWORK_TYPE_LTE;
    }
}
