// Stand-in for the NetEase IM SDK (com.netease.nimlib), not served by any registry in a usable version: only the members this app calls.
package com.netease.nimlib;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;

/** Result holder of one call; the callback runs once on the main thread, whenever it is set. */
final class NimFuture<T> implements AbortableFuture<T> {
    private RequestCallback<T> callback;
    private boolean done;
    private int code;
    private T result;
    private Throwable error;

    /** Stores the outcome (code 200 means success); false if already completed. */
    boolean complete(int code, T result, Throwable error) {
        RequestCallback<T> cb;
        synchronized (this) {
            if (done) {
                return false;
            }
            done = true;
            this.code = code;
            this.result = result;
            this.error = error;
            cb = callback;
        }
        if (cb != null) {
            deliver(cb);
        }
        return true;
    }

    @Override
    public void setCallback(RequestCallback<T> callback) {
        synchronized (this) {
            this.callback = callback;
            if (!done || callback == null) {
                return;
            }
        }
        deliver(callback);
    }

    private void deliver(RequestCallback<T> cb) {
        final int c;
        final T r;
        final Throwable e;
        synchronized (this) {
            c = code;
            r = result;
            e = error;
        }
        NimCore.runOnMain(() -> {
            if (c == ResponseCode.RES_SUCCESS) {
                cb.onSuccess(r);
            } else if (e != null) {
                cb.onException(e);
            } else {
                cb.onFailed(c);
            }
        });
    }
}
