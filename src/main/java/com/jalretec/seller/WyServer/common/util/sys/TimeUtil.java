/*
 * Converts between millisecond times and text. Absolute formats use the device's default locale,
 * and the relative Chinese label first parses the full pattern, falling back to the raw input when
 * parsing fails.
 */
package com.jalretec.seller.WyServer.common.util.sys;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 功能 : 时间格式化
 */
public class TimeUtil {

    private static final String PATTERN_FULL = "yyyy-MM-dd HH:mm:ss";

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;
    /** 超过该天数直接显示日期 */
    private static final int MAX_DAYS = 30;

    /**
     * 功能 : 毫秒时间转为 "yyyy-MM-dd HH:mm"; 时间无效(<=0)时返回空字符串
     */
    public static String getFormatTime(long time) {
        if (time <= 0) {
            return "";
        }
        // A new formatter is made per call, so no SimpleDateFormat, which is not thread-safe, is
        // shared across threads.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
    }

    /**
     * 功能 : "yyyy-MM-dd HH:mm:ss" 转为毫秒时间; 格式不对时返回 0
     */
    public static long convert2long(String date) {
        if (date == null || date.isEmpty()) {
            return 0;
        }
        try {
            return new SimpleDateFormat(PATTERN_FULL, Locale.getDefault()).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * 功能 : 相对时间: 刚刚 / N分钟前 / N小时前 / N天前, 超过 30 天显示日期 "yyyy-MM-dd";
     * 无法解析时原样返回
     */
    public static String getTimeFormatText(String date) {
        long time = convert2long(date);
        // The raw text is also returned for instants at or before the epoch, which convert2long
        // cannot tell apart from a parse failure.
        if (time <= 0) {
            return date;
        }
        // A time in the future gives a negative diff, so it reads as 刚刚.
        long diff = System.currentTimeMillis() - time;
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        }
        if (diff < DAY) {
            // Integer division truncates: 90 minutes gives 1小时前, and 29.9 days gives 29天前.
            return diff / HOUR + "小时前";
        }
        if (diff < MAX_DAYS * DAY) {
            return diff / DAY + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(time));
    }
}
