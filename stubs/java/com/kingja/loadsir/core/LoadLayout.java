// Stand-in for LoadSir (com.kingja.loadsir), not served by any registry: only the members this app calls.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds the original content (the success view) and the callback views, showing one state at
 * a time: the content, or one callback's view in front of the (invisible) content.
 */
public class LoadLayout extends FrameLayout {

    private final Map<Class<? extends Callback>, Callback> callbacks = new LinkedHashMap<>();
    private Callback.OnReloadListener onReloadListener;
    private View successView;
    private View shownCallbackView;

    LoadLayout(Context context, Callback.OnReloadListener onReloadListener) {
        super(context);
        this.onReloadListener = onReloadListener;
    }

    void setSuccessView(View view) {
        successView = view;
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    void addCallback(Callback callback) {
        callback.setCallback(getContext(), onReloadListener);
        callbacks.put(callback.getClass(), callback);
    }

    void showSuccess() {
        hideCallbackView();
        if (successView != null) {
            successView.setVisibility(VISIBLE);
        }
    }

    void showCallback(Class<? extends Callback> type) {
        Callback callback = callbacks.get(type);
        if (callback == null) {
            throw new IllegalArgumentException(type.getName() + " was not added to LoadSir");
        }
        View view = callback.getRootView();
        if (view == shownCallbackView) {
            return;
        }
        hideCallbackView();
        if (successView != null) {
            successView.setVisibility(INVISIBLE);
        }
        if (view.getParent() != this) {
            addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        view.setVisibility(VISIBLE);
        shownCallbackView = view;
    }

    private void hideCallbackView() {
        if (shownCallbackView != null) {
            removeView(shownCallbackView);
            shownCallbackView = null;
        }
    }
}
