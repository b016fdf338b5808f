/*
 * Runs actions that leave the app for the dialer or the camera.
 */
package com.jalretec.seller.Util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.blankj.utilcode.util.PermissionUtils;

import java.io.File;

/**
 * 拨打电话, 拍照等需要权限的操作
 */
public class PermissionUtil {

    /**
     * 打开拨号界面
     */
    public static void callPhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed and the user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Needed because the activity is started from an application context, not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Util.appContext.startActivity(intent);
    }

    /**
     * 申请相机权限后拍照, 照片保存到file, 结果在onActivityResult(requestCode)中返回
     */
    public static void requestCameraCapture(Activity activity, File file, int requestCode) {
        // The capture starts only in onGranted; on denial the user just sees a toast and no result
        // comes back to onActivityResult.
        PermissionUtils.permission(Manifest.permission.CAMERA)
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        File dir = file.getParentFile();
                        // The parent folder is created so the camera app has a place to write the
                        // photo.
                        if (dir != null && !dir.exists()) {
                            dir.mkdirs();
                        }
                        // The authority is the package name plus .fileprovider, which must match
                        // the provider declared in the manifest, and file must lie under one of
                        // its configured paths.
                        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        // Lets the camera app write to the content URI it was given.
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        activity.startActivityForResult(intent, requestCode);
                    }

                    @Override
                    public void onDenied() {
                        Util.showToastLong("没有相机权限,无法拍照");
                    }
                })
                .request();
    }
}
