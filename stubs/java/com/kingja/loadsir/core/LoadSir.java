// Stand-in for LoadSir (com.kingja.loadsir), not served by any registry: only the members this app calls.
package com.kingja.loadsir.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A set of state callbacks that can be registered on targets. register() wraps the target's
 * content in a {@link LoadLayout} and returns the {@link LoadService} that switches it.
 */
public class LoadSir {

    private final List<Callback> callbacks;

    private LoadSir(Builder builder) {
        this.callbacks = Collections.unmodifiableList(new ArrayList<>(builder.callbacks));
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    /**
     * Wraps target, an Activity (the first child of android.R.id.content) or a View (in place
     * in its parent, if it has one). Starts in the success state.
     */
    public LoadService register(Object target, Callback.OnReloadListener onReloadListener) {
        LoadLayout loadLayout;
        if (target instanceof Activity) {
            Activity activity = (Activity) target;
            ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
            loadLayout = new LoadLayout(activity, onReloadListener);
            View child = content.getChildAt(0);
            if (child != null) {
                content.removeView(child);
                loadLayout.setSuccessView(child);
            }
            content.addView(loadLayout, 0, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else if (target instanceof View) {
            View view = (View) target;
            loadLayout = new LoadLayout(view.getContext(), onReloadListener);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                int index = parent.indexOfChild(view);
                parent.removeViewAt(index);
                loadLayout.setSuccessView(view);
                if (params != null) {
                    parent.addView(loadLayout, index, params);
                } else {
                    parent.addView(loadLayout, index);
                }
            } else {
                loadLayout.setSuccessView(view);
                if (params != null) {
                    loadLayout.setLayoutParams(params);
                }
            }
        } else {
            throw new IllegalArgumentException("LoadSir can register an Activity or a View, not "
                    + (target == null ? "null" : target.getClass().getName()));
        }

        for (Callback callback : callbacks) {
            loadLayout.addCallback(newInstance(callback.getClass()));
        }
        LoadService service = new LoadService(loadLayout);
        service.showSuccess();
        return service;
    }

    /** A fresh callback per target, since a view can only be in one layout. */
    private static Callback newInstance(Class<? extends Callback> type) {
        try {
            Constructor<? extends Callback> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(type.getName()
                    + " needs a no-argument constructor to be used with LoadSir", e);
        }
    }

    public static class Builder {

        private final List<Callback> callbacks = new ArrayList<>();

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        public LoadSir build() {
            return new LoadSir(this);
        }
    }
}
