/*
 * Lazily creates one process-wide instance holding a folder named ACache inside the app cache
 * directory; the first Context passed decides the folder, and later calls return the same
 * instance.
 */
package com.jalretec.seller.Util;

import android.content.Context;

import java.io.File;

/**
 * 磁盘缓存, 每个缓存目录一个实例(应用缓存目录下的ACache)
 */
public class ACache {
    private static ACache instance;
    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static synchronized ACache get(Context context) {
        if (instance == null) {
            File dir = new File(context.getCacheDir(), "ACache");
            dir.mkdirs();
            instance = new ACache(dir);
        }
        return instance;
    }
}
