package com.pritalia.ui.utils;

import java.util.concurrent.TimeUnit;

/**
 * Helpers about stored timestamps (milliseconds since the epoch).
 */
public class HoraireUtils {

    /**
     * True when the timestamp falls on today's date.
     */
    public static boolean stillToday(long timeInMillis) {
        return DateUtils.isToday(timeInMillis);
    }

    /**
     * True when at least hours hours have passed since the timestamp; a timestamp of 0 (never)
     * counts as long ago.
     */
    public static boolean wasXHoursAgo(long timeInMillis, int hours) {
        // A timestamp in the future gives false. An hours value of 0 gives true for any past
        // timestamp.
        return System.currentTimeMillis() - timeInMillis >= TimeUnit.HOURS.toMillis(hours);
    }
}
