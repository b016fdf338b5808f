// Stand-in for AndroidAutoSize (me.jessyan.autosize), not served by any registry: only the members this app calls.
package me.jessyan.autosize.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/** Unit conversions. */
public final class AutoSizeUtils {

    private AutoSizeUtils() {
    }

    /** Points to pixels, 1pt = 1/72 inch at the display's xdpi, rounded to the nearest pixel. */
    public static int pt2px(Context context, float value) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.round(value * metrics.xdpi / 72f);
    }
}
