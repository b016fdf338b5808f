/*
 * Broadcast receiver that reports the network type to a single listener whenever a connectivity
 * broadcast arrives. The type is worked out by getNetWorkState, which can also be called directly
 * without a receiver.
 */
package com.jalretec.seller.Util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 功能 : 监听网络变化(注册 ConnectivityManager.CONNECTIVITY_ACTION), 把网络类型交给 setOnNetChange 设置的监听
 */
public class NetBroadcastReceiver extends BroadcastReceiver {

    /** 没有网络 */
    public static final int NETWORK_NONE = -1;
    /** 移动网络 */
    public static final int NETWORK_MOBILE = 0;
    /** WiFi */
    public static final int NETWORK_WIFI = 1;

    /**
     * Only one listener is held; each call to setOnNetChange replaces the previous one.
     */
    private OnNetChangeListener listener;

    public interface OnNetChangeListener {
        /**
         * @param netMobile -1 没有网络, 0 移动网络, 1 WiFi
         */
        void onNetChange(int netMobile);
    }

    public void setOnNetChange(OnNetChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions are ignored, and so is any broadcast that arrives before a listener is
        // set.
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()) || listener == null) {
            return;
        }
        listener.onNetChange(getNetWorkState(context));
    }

    /**
     * 功能 : 当前网络类型: -1 没有网络, 0 移动网络, 1 WiFi
     */
    public static int getNetWorkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated the same as having no active network.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // An active network that is not yet connected also counts as no network.
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETWORK_WIFI;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return NETWORK_MOBILE;
        }
        // Connected networks other than WiFi or mobile, such as ethernet, are also reported as -1.
        return NETWORK_NONE;
    }
}
