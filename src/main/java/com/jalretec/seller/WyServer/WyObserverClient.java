/*
 * Static helpers that register callbacks on the NIM SDK's observer services for user info changes,
 * online status, other logged-in clients and login data sync. The online status, other client and
 * data sync helpers each build a fresh anonymous observer on every call and pass it straight to
 * the SDK, so the caller holds no reference to it. registerUserInfoUpdate instead takes the
 * caller's own observer and register flag, so that same object can later be removed.
 */
package com.jalretec.seller.WyServer;

import android.util.Log;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.OnlineClient;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;
import com.netease.nimlib.sdk.uinfo.UserServiceObserve;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.jalretec.seller.Util.Util;

import java.util.List;

public class WyObserverClient {


    /**
     * 注册userinfo 改变监听
     */
    public static void registerUserInfoUpdate(Observer<List<NimUserInfo>> observer, boolean register) {
        NIMClient.getService(UserServiceObserve.class).observeUserInfoUpdate(observer, register);
    }

    /**
     * 注册在线状态监听
     */
    public static void registerUserOnlineStatus() {
        Observer<StatusCode> statusObserver = new Observer<StatusCode>() {
            @Override
            public void onEvent(StatusCode code) {
                // Only statuses for which wontAutoLogin is true raise the account error toast;
                // every other status passes silently.
                if (code.wontAutoLogin()) {
                    Util.showToastLong("网易账号出错");
                }
            }
        };
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(statusObserver, true);
    }



    public static void registerWyClient(){
        /**
         * 监听其它客户端登录的情况
         */
        Observer<List<OnlineClient>> clientsObserver = new Observer<List<OnlineClient>>() {
            @Override
            public void onEvent(List<OnlineClient> onlineClients) {
                // A null or empty list means no other client is reported, so there is nothing to
                // inspect.
                if (onlineClients == null || onlineClients.size() == 0) {
                    return;
                }
                // 目前对任何客户端类型都不做处理
                switch (onlineClients.get(0).getClientType()) {
                    case 4:
                    case 16:
                    case 64:
                        return;
                    default:
                        break;
                }
            }
        };
        NIMClient.getService(AuthServiceObserver.class).observeOtherClients(clientsObserver, true);

    }

    public static void synchronousData(boolean observe){
        Observer<LoginSyncStatus> statusObserver = new Observer<LoginSyncStatus>() {
            @Override
            public void onEvent(LoginSyncStatus status) {
                // BEGIN_SYNC is logged at error level and SYNC_COMPLETED at info level; any other
                // status is ignored.
                if (status == LoginSyncStatus.BEGIN_SYNC) {
                    Log.e("synchronousData","开始同步数据");
                } else if (status == LoginSyncStatus.SYNC_COMPLETED) {
                    Log.i("synchronousData","同步完成");
                }
            }
        };

        NIMClient.getService(AuthServiceObserver.class).observeLoginSyncDataStatus(statusObserver, observe);

    }
}
