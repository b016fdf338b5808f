/*
 * Keeps the application context, taken from whatever context init receives, in a static field.
 */
package com.jalretec.seller.WyServer.common.util.media;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * 图片工具, 持有应用Context
 */
public class ImageUtil {
    @SuppressLint("StaticFieldLeak")
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }
}
