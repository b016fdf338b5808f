/*
 * Adds an app-update flow to BaseActivity. buildConnect reports the app's version and channel to
 * the server, and when the parsed reply marks an update it shows a dialog. Accepting opens the
 * Android market when no download URL is given; otherwise the APK is downloaded with
 * DownloadManager and, on the matching completion broadcast, opened in the installer through a
 * FileProvider URI. updateMap carries the parsed reply from the request to the dialog, and
 * downloadId ties the receiver to the latest enqueued download; the receiver is removed in
 * onDestroy.
 */
package com.jalretec.seller.Module.Base;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CacheMemoryUtils;
import com.jalretec.seller.Api.NormalApi;
import com.jalretec.seller.RetrofitFactory;
import com.jalretec.seller.Util.ExceptionUtil;
import com.jalretec.seller.Util.FileUtil;
import com.jalretec.seller.Util.JsonUtil;
import com.jalretec.seller.Util.Util;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 功能 : 带版本检测的Activity基类: 检测新版本, 提示更新(强制更新不可取消), 下载并安装新版本
 */
public abstract class BaseVersionUpdateActivity extends BaseActivity {

    /**
     * Replaced by JsonUtil.getAppUpdateInfo's result; the keys read here are update, isForce,
     * versionName, desc and url.
     */
    protected Map<String, Object> updateMap = new HashMap<>();
    /**
     * -1 until the first enqueue; compared with EXTRA_DOWNLOAD_ID so completion broadcasts for
     * other downloads are ignored.
     */
    private long downloadId = -1;
    private BroadcastReceiver downloadReceiver;

    /**
     * 检测版本, 有新版本时弹出更新提示
     */
    @SuppressLint("CheckResult")
    protected void buildConnect() {
        Map<String, Object> map = new HashMap<>();
        map.put("appType", 2);
        map.put("version", AppUtils.getAppVersionCode());
        map.put("versionName", AppUtils.getAppVersionName());
        map.put("channel", CacheMemoryUtils.getInstance().get("channel", ""));
        RetrofitFactory.getRetrofit().create(NormalApi.class)
                .getAppStatus(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A server error ends the check quietly with no dialog.
                    if (JsonUtil.errorString(response).length() > 0) {
                        return;
                    }
                    updateMap = JsonUtil.getAppUpdateInfo(response);
                    // Boolean.TRUE.equals keeps a missing or non-Boolean update value from opening
                    // the dialog or throwing.
                    if (Boolean.TRUE.equals(updateMap.get("update"))) {
                        showUpdateDialog();
                    }
                }, ExceptionUtil::getExceptionInfo);
    }

    private void showUpdateDialog() {
        // A forced update makes the dialog non-cancelable, keeps it open after the button press
        // and omits the second button, so updating is the only choice.
        boolean force = Boolean.TRUE.equals(updateMap.get("isForce"));
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
                .title("发现新版本 " + updateMap.get("versionName"))
                .content(String.valueOf(updateMap.get("desc")))
                .positiveText("立即更新")
                .cancelable(!force)
                .autoDismiss(!force)
                .onPositive((dialog, which) -> {
                    // String.valueOf turns a missing url into the text "null", which is not empty,
                    // so only an actual empty string leads to the market.
                    String url = String.valueOf(updateMap.get("url"));
                    if (TextUtils.isEmpty(url)) {
                        openMarket();
                    } else {
                        startDownLoad(url, true);
                    }
                });
        if (!force) {
            builder.negativeText("以后再说");
        }
        builder.show();
    }

    private void openMarket() {
        // Any failure to start the market activity, such as no app handling market links, becomes
        // a toast.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + AppUtils.getAppPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            Util.showToastLong("您的手机没有安装Android应用市场");
        }
    }

    /**
     * 下载新版本apk, 下载完成后打开安装
     *
     * @param showNotification 是否在通知栏显示下载进度
     */
    protected void startDownLoad(String url, boolean showNotification) {
        // An earlier APK at the target path is deleted first so the download writes a fresh file
        // there; missing parent folders are created.
        File apk = new File(FileUtil.getApkPath());
        File dir = apk.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        if (apk.exists()) {
            apk.delete();
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle("下载新版本")
                .setDestinationUri(Uri.fromFile(apk))
                .setNotificationVisibility(showNotification
                        ? DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                        : DownloadManager.Request.VISIBILITY_HIDDEN);
        DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // Only the newest id is kept, so completion of an earlier download started from here no
        // longer triggers installation.
        downloadId = manager.enqueue(request);
        // Registered once per activity; later downloads reuse the same receiver, which reads
        // downloadId when the broadcast arrives.
        if (downloadReceiver == null) {
            downloadReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) == downloadId) {
                        installApk(apk);
                    }
                }
            };
            registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }
        Util.showToastLong("开始下载新版本");
    }

    private void installApk(File apk) {
        // The authority is the package name plus ".fileprovider"; it must match a FileProvider
        // declared for the app, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Once unregistered, a download finishing after this activity is destroyed no longer opens
        // the installer from here.
        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
            downloadReceiver = null;
        }
        super.onDestroy();
    }
}
