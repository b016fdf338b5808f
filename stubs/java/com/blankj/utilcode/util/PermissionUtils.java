// Stand-in for AndroidUtilCode (com.blankj.utilcode.util), not served by any registry: only the members this app calls.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission checks and requests. A request for permissions not yet granted is shown
 * through {@link PermissionActivity}, a transparent helper activity that must be declared in
 * the manifest (e.g. with android:theme="@android:style/Theme.Translucent.NoTitleBar").
 */
public final class PermissionUtils {

    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }

    /** The request PermissionActivity is currently asking for; one at a time. */
    private static PermissionUtils sPending;

    private final String[] permissions;
    private SimpleCallback callback;

    private PermissionUtils(String... permissions) {
        this.permissions = permissions == null ? new String[0] : permissions.clone();
    }

    public static boolean isGranted(String... permissions) {
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                return false;
            }
        }
        return true;
    }

    private static boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(Utils.getApp(), permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(permissions);
    }

    public PermissionUtils callback(SimpleCallback callback) {
        this.callback = callback;
        return this;
    }

    /** Reports onGranted at once if everything is granted, otherwise asks the user first. */
    public void request() {
        if (deniedPermissions().length == 0) {
            granted();
            return;
        }
        synchronized (PermissionUtils.class) {
            sPending = this;
        }
        ActivityUtils.startActivity(new Intent(Utils.getApp(), PermissionActivity.class));
    }

    private String[] deniedPermissions() {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                denied.add(permission);
            }
        }
        return denied.toArray(new String[0]);
    }

    private void granted() {
        if (callback != null) {
            callback.onGranted();
        }
    }

    private void denied() {
        if (callback != null) {
            callback.onDenied();
        }
    }

    private static PermissionUtils takePending() {
        synchronized (PermissionUtils.class) {
            PermissionUtils pending = sPending;
            sPending = null;
            return pending;
        }
    }

    private static PermissionUtils peekPending() {
        synchronized (PermissionUtils.class) {
            return sPending;
        }
    }

    /** Transparent activity that shows the system permission dialog and reports the answer. */
    public static class PermissionActivity extends Activity {

        private static final int REQUEST_CODE = 0x5051;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState != null) {
                // Recreated while the dialog was up: the answer is delivered to this instance.
                return;
            }
            PermissionUtils pending = peekPending();
            if (pending == null) {
                finish();
                return;
            }
            String[] denied = pending.deniedPermissions();
            if (denied.length == 0 || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                finish();
                takePending();
                pending.granted();
                return;
            }
            requestPermissions(denied, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions,
                int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                return;
            }
            finish();
            PermissionUtils pending = takePending();
            if (pending == null) {
                return;
            }
            if (pending.deniedPermissions().length == 0) {
                pending.granted();
            } else {
                pending.denied();
            }
        }
    }
}
