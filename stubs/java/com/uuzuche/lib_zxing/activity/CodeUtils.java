// Stand-in for zxing-library by yipianfengye (com.uuzuche.lib_zxing.activity), not served by any registry: only the members this app calls.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

/** Result keys and values of the scanner screens, and the fragment's callback. */
public final class CodeUtils {

    /** Bundle key of the result kind: RESULT_SUCCESS or RESULT_FAILED. */
    public static final String RESULT_TYPE = "result_type";
    /** Bundle key of the decoded text. */
    public static final String RESULT_STRING = "result_string";
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAILED = 2;

    static final String LAYOUT_ID = "layout_id";

    private CodeUtils() {
    }

    /**
     * Puts the app's custom scanner layout id into the fragment's arguments. The stand-in fragment
     * has no camera preview to place in that layout, so it builds its code-entry panel instead.
     */
    public static void setFragmentArgs(CaptureFragment captureFragment, int layoutId) {
        if (captureFragment == null || layoutId == -1) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt(LAYOUT_ID, layoutId);
        captureFragment.setArguments(bundle);
    }

    /** Told about each scan of a CaptureFragment. */
    public interface AnalyzeCallback {

        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }
}
