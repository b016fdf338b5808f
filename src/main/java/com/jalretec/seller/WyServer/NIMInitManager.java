/*
 * Provides one shared object that hooks the app into the NIM SDK at startup. init passes its
 * mainProcess flag both to the locale receiver and to the SDK's all-member broadcast observer, so
 * true registers them and false unregisters them. The receiver is registered on the
 * application-wide context. The localeRegistered flag records whether it is currently registered,
 * so an unregister is only attempted after a registration.
 */
package com.jalretec.seller.WyServer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;
import com.jalretec.seller.App.BaseApplication;
import com.jalretec.seller.Util.Util;

public class NIMInitManager {

    private static final String TAG = "NIMInitManager";

    public static NIMInitManager getInstance() {
        return NIMInitManager.InstanceHolder.instance;
    }

    /**
     * The holder class is loaded on the first getInstance call, so the instance is built lazily,
     * and JVM class initialisation makes that creation happen once even across threads.
     */
    private static class InstanceHolder {
        static NIMInitManager instance = new NIMInitManager();
    }

    private NIMInitManager(){}


    /**
     * True after registerLocaleReceiver(true). It guards unregisterReceiver, which Android rejects
     * for a receiver that is not registered.
     */
    private boolean localeRegistered;

    private BroadcastReceiver localeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_LOCALE_CHANGED)) {
                updateLocale();
            }
        }
    };

    private Observer<BroadcastMessage> broadcastObserver = new Observer<BroadcastMessage>() {
        @Override
        public void onEvent(BroadcastMessage message) {
            // Each broadcast's content is shown in a long toast, prefixed with a note that an
            // all-member broadcast arrived.
            Util.showToastLong("收到全员广播 ："+message.getContent());
        }
    };

    private void registerBroadcastMessages(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeBroadcastMessage(broadcastObserver, register);
    }

    private void registerLocaleReceiver(boolean register) {
        if (register) {
            updateLocale();
            IntentFilter filter = new IntentFilter(Intent.ACTION_LOCALE_CHANGED);
            BaseApplication.AppContext.registerReceiver(localeReceiver, filter);
        } else if (localeRegistered) {
            BaseApplication.AppContext.unregisterReceiver(localeReceiver);
        }
        localeRegistered = register;
    }


    private void updateLocale() {
    }

    public void init(boolean mainProcess) {
        registerIMMessageFilter();
        // 注册Locale广播接收器
        registerLocaleReceiver(mainProcess);

        registerGlobalObservers(mainProcess);

    }

    /**
     * 注册通知
     */
    private void registerGlobalObservers(boolean register) {
        // 监听全员广播
        registerBroadcastMessages(register);
    }


    private void registerIMMessageFilter() {
    }
}
