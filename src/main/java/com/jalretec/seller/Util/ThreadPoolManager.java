/*
 * Lazily created singleton that runs background tasks on one shared pool of three threads.
 */
package com.jalretec.seller.Util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 功能 : 线程池管理(单例, 固定大小线程池执行后台任务)
 */
public class ThreadPoolManager {

    private static final int POOL_SIZE = 3;
    /**
     * volatile together with the double-checked lock in getInstance makes sure only one instance
     * is created and that other threads see it fully built.
     */
    private static volatile ThreadPoolManager instance;
    private final ExecutorService executor;

    private ThreadPoolManager() {
        executor = Executors.newFixedThreadPool(POOL_SIZE);
    }

    public static ThreadPoolManager getInstance() {
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                if (instance == null) {
                    instance = new ThreadPoolManager();
                }
            }
        }
        return instance;
    }

    /**
     * 功能 : 提交一个后台任务
     */
    public void execute(Runnable runnable) {
        // Null tasks are ignored instead of being passed to the executor.
        if (runnable != null) {
            executor.execute(runnable);
        }
    }
}
