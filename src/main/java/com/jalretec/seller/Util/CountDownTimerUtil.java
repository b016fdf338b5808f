/*
 * Wraps an Android CountDownTimer built in the constructor from the given total and interval;
 * start and cancel pass straight through. Each tick, and the finish, formats the time left and
 * hands it to the listener if one is set. The listener is read on every callback, so it can be set
 * or replaced while the timer runs.
 */
package com.jalretec.seller.Util;

import android.os.CountDownTimer;

import java.util.Locale;

/**
 * 功能 : 倒计时工具(包装 CountDownTimer)
 * Each tick hands the listener the time left as two-digit parts: {hh, mm, ss} when under a day,
 * {dd, hh, mm, ss} otherwise. On finish it hands {00, 00, 00}.
 */
public class CountDownTimerUtil {

    private static final long SECOND = 1000;
    private static final long MINUTE = 60 * SECOND;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private final CountDownTimer timer;
    private CountDownListener listener;

    public CountDownTimerUtil(long millisInFuture, long countDownInterval) {
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks with no listener set are dropped, not saved for later.
                if (listener != null) {
                    listener.onCountDown(split(millisUntilFinished));
                }
            }

            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.onCountDown(split(0));
                }
            }
        };
    }

    public void setCountDownListener(CountDownListener listener) {
        this.listener = listener;
    }

    public void start() {
        timer.start();
    }

    public void cancel() {
        timer.cancel();
    }

    /**
     * 功能 : 毫秒拆成 时/分/秒(不足一天) 或 天/时/分/秒
     */
    private static String[] split(long millis) {
        // Negative input is clamped to zero so no field shows a minus sign.
        if (millis < 0) {
            millis = 0;
        }
        long days = millis / DAY;
        // Example: 90,061,000 ms gives 1 day, 3,661,000 ms left over gives 1 hour, then 1 minute
        // and 1 second, so the result is {01, 01, 01, 01}; leftover milliseconds are truncated.
        long hours = millis % DAY / HOUR;
        long minutes = millis % HOUR / MINUTE;
        long seconds = millis % MINUTE / SECOND;
        if (days > 0) {
            return new String[]{twoDigits(days), twoDigits(hours), twoDigits(minutes), twoDigits(seconds)};
        }
        return new String[]{twoDigits(hours), twoDigits(minutes), twoDigits(seconds)};
    }

    private static String twoDigits(long value) {
        // Locale.US keeps ASCII digits on any device locale; values over 99, such as 120 days,
        // print all their digits.
        return String.format(Locale.US, "%02d", value);
    }

    /**
     * 功能 : 倒计时回调, 每次 tick 及结束时调用
     */
    public interface CountDownListener {
        void onCountDown(String[] time);
    }
}
