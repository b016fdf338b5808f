/*
 * Sums and clears the app's internal and external cache folders by walking them recursively;
 * getExternalCacheDir can return null, and both helpers treat null or missing paths as empty.
 */
package com.jalretec.seller.Util;

import android.content.Context;

import java.io.File;

/**
 * 功能 : 应用缓存(内部缓存目录 + 外部缓存目录)的大小统计与清除
 */
public class CacheDataManager {

    /**
     * 功能 : 缓存总大小, 如 "1.50MB"
     */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        size += getFolderSize(context.getExternalCacheDir());
        return FileUtil.getFormatSize(size);
    }

    /**
     * 功能 : 删除缓存目录中的所有内容(保留目录本身)
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    /**
     * A file returns its length and a folder adds its children depth first; listFiles returning
     * null, as for an unreadable folder, counts as 0.
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Folders are emptied first because File.delete only removes an empty directory;
            // delete results are ignored, so undeletable entries simply remain.
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }
}
