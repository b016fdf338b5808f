/*
 * Turns server status codes and request exceptions into user feedback. getIsStatusError accepts
 * only 200 as success and, on 401, clears local settings, logs out of the IM service and restarts
 * at the login screen. getExceptionInfo maps exception types to toast messages. initExceptionUtil
 * must run first, or toasts are silently skipped.
 */
package com.jalretec.seller.Util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.JsonParseException;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.jalretec.seller.Module.Login.LoginAct;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 网络请求状态码与异常处理
 */
public class ExceptionUtil {
    private static final String TAG = "ExceptionUtil";
    private static final int STATUS_OK = 200;
    private static final int STATUS_UNAUTHORIZED = 401;

    @SuppressLint("StaticFieldLeak")
    private static Context context;

    public static void initExceptionUtil(Context ctx) {
        // Keeping the application context means this static field never holds an activity.
        context = ctx.getApplicationContext();
    }

    /**
     * 状态码是否正常: 200返回true; 401(登录失效)时清除登录信息并回到登录页
     */
    public static boolean getIsStatusError(int status) {
        // Returns true only for 200; every other code, 401 included, returns false.
        if (status == STATUS_OK) {
            return true;
        }
        if (status == STATUS_UNAUTHORIZED) {
            // The toast is shown before every activity is finished, and it uses the application
            // context, so it stays visible while the app returns to the login screen.
            showToast("登录已失效,请重新登录");
            SettingUtil.getInstance().clearSettingCache();
            NIMClient.getService(AuthService.class).logout();
            ActivityUtils.finishAllActivities();
            ActivityUtils.startActivity(LoginAct.class);
        }
        return false;
    }

    public static boolean getIsStatusError(String status) {
        try {
            // A numeric string such as "401" takes the same path, including the logout.
            return getIsStatusError(Integer.parseInt(status));
        } catch (NumberFormatException e) {
            // A non-numeric status such as "abc" is treated as a failure without any logout.
            return false;
        }
    }

    /**
     * 请求异常提示
     */
    public static void getExceptionInfo(Throwable throwable) {
        Log.e(TAG, "request failed", throwable);
        String text;
        // Unknown host and refused connection both get the no-network message, while a timeout
        // gets its own retry message.
        if (throwable instanceof UnknownHostException || throwable instanceof ConnectException) {
            text = "网络连接失败,请检查网络";
        } else if (throwable instanceof SocketTimeoutException) {
            text = "网络连接超时,请稍后重试";
        } else if (throwable instanceof HttpException) {
            // The HTTP code goes into the message, so a 500 response shows 500 in parentheses.
            text = "服务器异常(" + ((HttpException) throwable).code() + ")";
        } else if (throwable instanceof JsonParseException || throwable instanceof com.alibaba.fastjson.JSONException) {
            text = "数据解析错误";
        } else {
            text = "请求失败,请重试";
        }
        showToast(text);
    }

    /**
     * 请求异常提示, 附带最近一次返回的状态码和信息
     */
    public static void getExceptionInfo(Throwable throwable, String status, String message) {
        // The status and message are only logged; the toast still depends on the exception type
        // alone.
        Log.e(TAG, "status: " + status + ", message: " + message);
        getExceptionInfo(throwable);
    }

    private static void showToast(String text) {
        // Before initExceptionUtil, context is null and the message is only logged.
        if (context != null) {
            Toast.makeText(context, text, Toast.LENGTH_LONG).show();
        }
    }
}
