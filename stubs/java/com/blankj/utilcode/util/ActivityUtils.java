// Stand-in for AndroidUtilCode (com.blankj.utilcode.util), not served by any registry: only the members this app calls.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.List;

/** Starts and finishes activities using the stack kept by {@link Utils}. */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static void startActivity(Class<?> clz) {
        startActivity(new Intent(Utils.getApp(), clz));
    }

    /**
     * Starts from the top activity when there is one, otherwise from the application context
     * in a new task.
     */
    public static void startActivity(Intent intent) {
        Activity top = Utils.getTopActivity();
        if (top != null) {
            top.startActivity(intent);
        } else {
            Context app = Utils.getApp();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            app.startActivity(intent);
        }
    }

    public static void finishAllActivities() {
        finishAllActivities(false);
    }

    /** Finishes every activity, top first; without the exit animation unless isLoadAnim. */
    public static void finishAllActivities(boolean isLoadAnim) {
        List<Activity> list = Utils.getActivities();
        for (int i = list.size() - 1; i >= 0; i--) {
            finish(list.get(i), isLoadAnim);
        }
    }

    /**
     * Finishes the activities above the topmost instance of clz, and that instance too when
     * isIncludeSelf. Returns false (finishing nothing) when no such activity is in the stack.
     */
    public static boolean finishToActivity(Class<?> clz, boolean isIncludeSelf, boolean isLoadAnim) {
        List<Activity> list = Utils.getActivities();
        int target = -1;
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getClass().equals(clz)) {
                target = i;
                break;
            }
        }
        if (target < 0) {
            return false;
        }
        int last = isIncludeSelf ? target : target + 1;
        for (int i = list.size() - 1; i >= last; i--) {
            finish(list.get(i), isLoadAnim);
        }
        return true;
    }

    public static boolean isActivityExistsInStack(Class<?> clz) {
        for (Activity activity : Utils.getActivities()) {
            if (activity.getClass().equals(clz)) {
                return true;
            }
        }
        return false;
    }

    private static void finish(Activity activity, boolean isLoadAnim) {
        activity.finish();
        if (!isLoadAnim) {
            activity.overridePendingTransition(0, 0);
        }
    }
}
