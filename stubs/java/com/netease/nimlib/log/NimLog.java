// Stand-in for the NetEase IM SDK (com.netease.nimlib), not served by any registry in a usable version: only the members this app calls.
package com.netease.nimlib.log;

import android.util.Log;

public final class NimLog {
    private static final String TAG = "NIM";

    private NimLog() {
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }
}
