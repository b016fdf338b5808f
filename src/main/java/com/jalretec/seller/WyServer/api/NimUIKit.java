/*
 * Static entry point for the chat UI that holds shared state: the application context, the
 * logged-in account and the forward and revoke filters. init should run before getContext is used.
 * login wraps the SDK login so the account is recorded before the caller's callback runs. Opening
 * a chat and registering message views are passed on to P2PMessageActivity and NimUIKitImpl.
 */
package com.jalretec.seller.WyServer.api;

import android.annotation.SuppressLint;
import android.content.Context;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.jalretec.seller.WyServer.business.session.activity.P2PMessageActivity;
import com.jalretec.seller.WyServer.business.session.viewholder.MsgViewHolderBase;
import com.jalretec.seller.WyServer.impl.NimUIKitImpl;

/**
 * 云信UIKit入口: 初始化, 登录, 打开会话, 注册自定义消息
 */
public class NimUIKit {
    @SuppressLint("StaticFieldLeak")
    private static Context context;
    private static String account;
    private static MsgForwardFilter msgForwardFilter;
    private static MsgRevokeFilter msgRevokeFilter;

    public static void init(Context ctx) {
        // Only the application context is stored, so this static field never holds an activity.
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String acc) {
        account = acc;
    }

    /**
     * 登录云信, 成功后记录当前账号
     */
    public static AbortableFuture<LoginInfo> login(LoginInfo loginInfo, RequestCallback<LoginInfo> callback) {
        // The future is also returned, so the caller can abort the login.
        AbortableFuture<LoginInfo> future = NIMClient.getService(AuthService.class).login(loginInfo);
        future.setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                // The account comes from the server's reply, and it is set before the caller's
                // onSuccess runs, so getAccount already returns it there.
                setAccount(param.getAccount());
                callback.onSuccess(param);
            }

            @Override
            public void onFailed(int code) {
                callback.onFailed(code);
            }

            @Override
            public void onException(Throwable exception) {
                callback.onException(exception);
            }
        });
        return future;
    }

    /**
     * 打开单聊
     */
    public static void startP2PSession(Context ctx, String account) {
        P2PMessageActivity.start(ctx, account);
    }

    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> viewHolder) {
        // Maps an attachment class to the view holder class used to draw messages with that
        // attachment.
        NimUIKitImpl.registerMsgItemViewHolder(attach, viewHolder);
    }

    public static void setMsgForwardFilter(MsgForwardFilter filter) {
        // Each setter replaces the filter stored before; null clears it.
        msgForwardFilter = filter;
    }

    public static void setMsgRevokeFilter(MsgRevokeFilter filter) {
        msgRevokeFilter = filter;
    }

    /**
     * 消息转发过滤器, 返回true的消息不能转发
     */
    public interface MsgForwardFilter {
        boolean shouldIgnore(IMMessage message);
    }

    /**
     * 消息撤回过滤器, 返回true的撤回不显示通知
     */
    public interface MsgRevokeFilter {
        boolean shouldIgnore(IMMessage message);
    }
}
