// Stand-in for AndroidUtilCode (com.blankj.utilcode.util), not served by any registry: only the members this app calls.
package com.blankj.utilcode.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/** One-call fragment transactions, committed allowing state loss. */
public final class FragmentUtils {

    private FragmentUtils() {
    }

    public static void add(FragmentManager fm, Fragment fragment, int containerId) {
        fm.beginTransaction()
                .add(containerId, fragment, fragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    public static void replace(FragmentManager fm, Fragment fragment, int containerId) {
        fm.beginTransaction()
                .replace(containerId, fragment, fragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    /** Removes the fragment from the manager it is attached to; does nothing if it is not attached. */
    public static void remove(Fragment fragment) {
        FragmentManager fm = fragment.getFragmentManager();
        if (fm == null || fm.isDestroyed()) {
            return;
        }
        fm.beginTransaction().remove(fragment).commitAllowingStateLoss();
    }
}
