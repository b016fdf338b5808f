// Stand-in for zxing-library by yipianfengye (com.uuzuche.lib_zxing.activity), not served by any registry: only the members this app calls.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

/**
 * Set-up of the scanner screens. There is no camera in this stand-in; the screen density recorded
 * here sizes the code-entry panel that takes the camera's place.
 */
public final class ZXingLibrary {

    private static float density;

    private ZXingLibrary() {
    }

    public static void initDisplayOpinion(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    /** dp to pixels, using the recorded density, or the context's if initDisplayOpinion was not called. */
    static int dp(Context context, float value) {
        float d = density > 0 ? density : context.getResources().getDisplayMetrics().density;
        return (int) (value * d + 0.5f);
    }
}
