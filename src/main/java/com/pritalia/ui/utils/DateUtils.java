package com.pritalia.ui.utils;

import android.content.Context;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Date helpers (not android.text.format.DateUtils).
 */
public class DateUtils {

    /**
     * True when the time falls on the current calendar day in the default time zone.
     */
    public static boolean isToday(long timeInMillis) {
        // Both calendars use the default time zone, so "today" is local. Comparing the year as
        // well keeps the same day of another year from matching.
        Calendar now = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(timeInMillis);
        return now.get(Calendar.YEAR) == time.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == time.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isDateInTheFuture(Date date) {
        // A null date counts as not in the future, and so does a date equal to now.
        return date != null && date.after(new Date());
    }

    /**
     * The time left until date, rounded up to the minute: "1h20", "1h05" or "20 min"; "0 min" for
     * a date already past.
     */
    public static String getTimeInTheFuture(Context context, Date date) {
        long difference = date == null ? 0 : date.getTime() - System.currentTimeMillis();
        // Rounds up: 30 seconds left gives 1 minute, and 61.5 minutes gives 62, shown as "1h02".
        long minutes = difference <= 0 ? 0 : (long) Math.ceil(difference / (double) TimeUnit.MINUTES.toMillis(1));
        if (minutes >= 60) {
            return String.format("%dh%02d", minutes / 60, minutes % 60);
        }
        return minutes + " min";
    }

    /**
     * Returns a new date seconds after date, or null when either is null.
     */
    public static Date addSecondToDate(Date date, Integer seconds) {
        if (date == null || seconds == null) {
            return null;
        }
        // A negative seconds value gives an earlier date.
        return new Date(date.getTime() + TimeUnit.SECONDS.toMillis(seconds));
    }
}
