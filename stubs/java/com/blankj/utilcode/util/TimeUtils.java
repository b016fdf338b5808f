// Stand-in for AndroidUtilCode (com.blankj.utilcode.util), not served by any registry: only the members this app calls.
package com.blankj.utilcode.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Conversions between "yyyy-MM-dd HH:mm:ss" strings, dates and milliseconds. */
public final class TimeUtils {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    private TimeUtils() {
    }

    /** Milliseconds since the epoch for a "yyyy-MM-dd HH:mm:ss" time, or -1 if it cannot be parsed. */
    public static long string2Millis(String time) {
        if (time == null) {
            return -1;
        }
        try {
            return format().parse(time).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    public static String date2String(Date date) {
        return format().format(date);
    }

    // SimpleDateFormat is not thread-safe, so each call gets its own.
    private static SimpleDateFormat format() {
        return new SimpleDateFormat(PATTERN, Locale.getDefault());
    }
}
