package com.vellalin.cleaning.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers over the app's stored times: clean times are "yyyy-MM-dd HH:mm:ss", daily unlocks
 * "yyyy-MM-dd".
 */
public class DateUtils {

    /**
     * These patterns must match the stored strings exactly, or parse returns 0.
     */
    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String DAY_PATTERN = "yyyy-MM-dd";
    /** A feature cleaned less than this long ago is not offered again. */
    private static final long CLEAR_INTERVAL = 30 * 60 * 1000L;

    public static String getCurrentTime_Today(String pattern) {
        // A new format on every call, because SimpleDateFormat is not thread-safe. It uses the
        // default locale and time zone.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /**
     * Whether a clean last done at storedTime may run again: true when it never ran (null or
     * unreadable) or ran at least CLEAR_INTERVAL ago.
     */
    public static boolean canClear(String storedTime) {
        long time = getDateByString(storedTime);
        // time == 0 covers null, empty and unreadable values. A stored time in the future gives a
        // negative difference, so it cannot clear.
        return time == 0 || System.currentTimeMillis() - time >= CLEAR_INTERVAL;
    }

    /**
     * Whether a "yyyy-MM-dd" date is today; false for null.
     */
    public static boolean IsToday(String day) {
        // Compares strings as they are, so a stored day without zero-padded month or day never
        // matches.
        return getCurrentTime_Today(DAY_PATTERN).equals(day);
    }

    /**
     * The time in milliseconds of a "yyyy-MM-dd HH:mm:ss" string, 0 when it is empty or unreadable.
     */
    public static long getDateByString(String time) {
        return parse(time, TIME_PATTERN);
    }

    /**
     * Whole days from one date to another, both in pattern; 0 when either is missing.
     */
    public static long dateDiff(String from, String to, String pattern) {
        long start = parse(from, pattern);
        long end = parse(to, pattern);
        // A time that parses to exactly 0 also counts as missing.
        if (start == 0 || end == 0) {
            return 0;
        }
        // Truncates: 36 hours apart gives 1. If to is before from, the result is negative.
        return (end - start) / (24 * 60 * 60 * 1000L);
    }

    /**
     * The time left until a "yyyy-MM-dd HH:mm:ss" end time as "HH:mm:ss", "00:00:00" once past.
     */
    public static String getVerifySeconds(String endTime) {
        // An unreadable end time parses as 0, so it counts as past. Hours do not wrap: 3725 s
        // gives "01:02:05" and 90000 s gives "25:00:00".
        long seconds = Math.max(0, (parse(endTime, TIME_PATTERN) - System.currentTimeMillis()) / 1000);
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    private static long parse(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        try {
            // Lenient by default, so out-of-range fields roll over instead of failing. Text after
            // a readable prefix is ignored.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
