// Stand-in for LoadSir (com.kingja.loadsir), not served by any registry: only the members this app calls.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.io.Serializable;

/**
 * One state of a LoadLayout (loading, error, empty, ...). Subclasses name their layout in
 * {@link #onCreateView()}; it is inflated the first time the state is shown. Clicking the
 * inflated view calls the reload listener. Subclasses need a no-argument constructor: each
 * registered target gets its own instance.
 */
public abstract class Callback {

    public interface OnReloadListener extends Serializable {
        void onReload(View v);
    }

    private Context context;
    private OnReloadListener onReloadListener;
    private View rootView;

    protected abstract int onCreateView();

    /** Gives this instance the context to inflate with and the listener for clicks. */
    public Callback setCallback(Context context, OnReloadListener onReloadListener) {
        this.context = context;
        this.onReloadListener = onReloadListener;
        return this;
    }

    /** The state's view, inflated on first call. */
    public View getRootView() {
        if (rootView == null) {
            if (context == null) {
                throw new IllegalStateException("setCallback(Context, OnReloadListener) not called");
            }
            rootView = LayoutInflater.from(context).inflate(onCreateView(), null, false);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onReloadListener != null) {
                        onReloadListener.onReload(v);
                    }
                }
            });
        }
        return rootView;
    }
}
