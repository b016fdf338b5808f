// Stand-in for AndroidUtilCode (com.blankj.utilcode.util), not served by any registry: only the members this app calls.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Keeps the Application and a stack of the live activities (last element = top), fed by
 * Activity lifecycle callbacks registered in {@link #init(Context)}.
 */
public final class Utils {

    private static Application sApp;
    private static final LinkedList<Activity> ACTIVITIES = new LinkedList<>();

    private Utils() {
    }

    public static void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context == null");
        }
        Application app = context instanceof Application
                ? (Application) context
                : (Application) context.getApplicationContext();
        synchronized (ACTIVITIES) {
            if (sApp == app) {
                return;
            }
            if (sApp != null) {
                sApp.unregisterActivityLifecycleCallbacks(LIFECYCLE);
                ACTIVITIES.clear();
            }
            sApp = app;
        }
        app.registerActivityLifecycleCallbacks(LIFECYCLE);
    }

    static Application getApp() {
        if (sApp == null) {
            throw new IllegalStateException("Utils.init(Context) has not been called");
        }
        return sApp;
    }

    /** The live activities, bottom first, leaving out those already finishing. */
    static List<Activity> getActivities() {
        List<Activity> result = new ArrayList<>();
        synchronized (ACTIVITIES) {
            for (Activity activity : ACTIVITIES) {
                if (!activity.isFinishing()) {
                    result.add(activity);
                }
            }
        }
        return result;
    }

    /** The top live activity, or null when there is none. */
    static Activity getTopActivity() {
        List<Activity> list = getActivities();
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    private static void moveToTop(Activity activity) {
        // The permission helper is a transient screen; it never counts as the top activity.
        if (activity instanceof PermissionUtils.PermissionActivity) {
            return;
        }
        synchronized (ACTIVITIES) {
            ACTIVITIES.remove(activity);
            ACTIVITIES.addLast(activity);
        }
    }

    private static final Application.ActivityLifecycleCallbacks LIFECYCLE =
            new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    moveToTop(activity);
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    moveToTop(activity);
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    synchronized (ACTIVITIES) {
                        ACTIVITIES.remove(activity);
                    }
                }
            };
}
