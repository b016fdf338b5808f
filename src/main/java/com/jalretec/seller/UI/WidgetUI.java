/*
 * Builds the style for the Album picker library: a light theme with white status, tool and
 * navigation bars, gray-to-green check marks on media and folder items, and buttons in two shades
 * of green.
 */
package com.jalretec.seller.UI;

import android.content.Context;
import android.graphics.Color;

import com.yanzhenjie.album.api.widget.Widget;

/**
 * 功能 : 相册(Album)界面样式
 */
public class WidgetUI {

    /**
     * Parsed once when the class loads and shared by every LightBuild call.
     */
    private static final int COLOR_GREEN = Color.parseColor("#2E9E5B");
    private static final int COLOR_GREEN_DARK = Color.parseColor("#1F7A44");
    private static final int COLOR_GRAY = Color.parseColor("#999999");

    /**
     * 功能 : 浅色风格: 白色状态栏/标题栏/导航栏, 绿色选中标记和按钮
     */
    public static Widget LightBuild(Context context) {
        return Widget.newLightBuilder(context)
                .title("相册")
                .statusBarColor(Color.WHITE)
                .toolBarColor(Color.WHITE)
                .navigationBarColor(Color.WHITE)
                .mediaItemCheckSelector(COLOR_GRAY, COLOR_GREEN)
                .bucketItemCheckSelector(COLOR_GRAY, COLOR_GREEN)
                .buttonStyle(Widget.ButtonStyle.newLightBuilder(context)
                        .setButtonSelector(COLOR_GREEN, COLOR_GREEN_DARK)
                        .build())
                .build();
    }
}
