/*
 * Installs a process-wide handler that logs an uncaught exception, writes its stack trace to a
 * timestamped file in a crash folder under the app's files directory, then hands the exception to
 * the previously installed default handler. initCrashHandler must run first, because it sets both
 * the target folder and the handler to chain to.
 */
package com.jalretec.seller.Util;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 未捕获异常处理: 把崩溃信息写入应用文件目录的crash文件夹, 再交给系统默认处理
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "CrashHandler";
    private static final CrashHandler INSTANCE = new CrashHandler();

    private Thread.UncaughtExceptionHandler defaultHandler;
    private File crashDir;

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void initCrashHandler(Context context) {
        crashDir = new File(context.getFilesDir(), "crash");
        // The identity check stops a repeated call from saving this object as its own previous
        // handler, which would make uncaughtException call itself endlessly.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e(TAG, "uncaught exception in " + thread.getName(), ex);
        if (crashDir.isDirectory() || crashDir.mkdirs()) {
            String time = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.CHINA).format(new Date());
            // The name is crash- plus the time to the second, and FileWriter truncates, so two
            // crashes in the same second leave only the later trace.
            try (PrintWriter writer = new PrintWriter(new FileWriter(new File(crashDir, "crash-" + time + ".txt")))) {
                ex.printStackTrace(writer);
            } catch (Exception e) {
                Log.e(TAG, "could not write the crash log", e);
            }
        }
        // The exception is chained on even when writing the file failed.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
