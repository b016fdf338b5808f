/*
 * Queues a video download with the system DownloadManager into the public Movies folder and
 * returns its id.
 */
package com.jalretec.seller.Util;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

/**
 * 功能 : 使用系统 DownloadManager 下载视频
 */
public class DownLoadUtil {

    /**
     * 功能 : 把视频下载到公共的 Movies 目录, 通知栏显示进度; 返回下载 id
     */
    public static long downloadVideo(String url, String title, String desc, Context context) {
        Uri uri = Uri.parse(url);
        // The file name is the URL's last path segment; for a URL ending in /a/b.mp4 the file is
        // b.mp4.
        String fileName = uri.getLastPathSegment();
        if (TextUtils.isEmpty(fileName)) {
            // With no path segment, the current millisecond time plus .mp4 is used as the name.
            fileName = System.currentTimeMillis() + ".mp4";
        }
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle(title);
        request.setDescription(desc);
        request.setMimeType("video/mp4");
        // The notification shows progress while downloading and stays after completion.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_MOVIES, fileName);
        // Lets the media scanner index the finished file so gallery apps can list it.
        request.allowScanningByMediaScanner();
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // enqueue only queues the request; the returned id is what later DownloadManager queries
        // or removals need.
        return downloadManager.enqueue(request);
    }
}
