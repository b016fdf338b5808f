// Stand-in for LoadSir (com.kingja.loadsir), not served by any registry: only the members this app calls.
package com.kingja.loadsir.core;

import android.os.Looper;

import com.kingja.loadsir.callback.Callback;

/** Switches the state of one registered target. Calls from other threads are posted to the main thread. */
public class LoadService {

    private final LoadLayout loadLayout;

    LoadService(LoadLayout loadLayout) {
        this.loadLayout = loadLayout;
    }

    /** Shows the original content. */
    public void showSuccess() {
        if (isMainThread()) {
            loadLayout.showSuccess();
        } else {
            loadLayout.post(new Runnable() {
                @Override
                public void run() {
                    loadLayout.showSuccess();
                }
            });
        }
    }

    /** Shows the view of the given callback, which must have been added to the LoadSir. */
    public void showCallback(final Class<? extends Callback> callback) {
        if (isMainThread()) {
            loadLayout.showCallback(callback);
        } else {
            loadLayout.post(new Runnable() {
                @Override
                public void run() {
                    loadLayout.showCallback(callback);
                }
            });
        }
    }

    public LoadLayout getLoadLayout() {
        return loadLayout;
    }

    private static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
