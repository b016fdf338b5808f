/*
 * Logs a message at info level, turning a null msg into the text null.
 */
package com.jalretec.seller.Util;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtil {
    public static void logi(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
