/*
 * Schedules one exact wake-up alarm that sends a broadcast to BeaconCheckLostAlarmReceiver a set
 * time from now, and can cancel it. The period is kept in milliseconds but set in seconds; callers
 * such as the beacon scanner set it first, then call scheduleExitCheck.
 */
package com.telmeno.models;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import java.util.Calendar;

/**
 * Utility for scheduling a future "exit region" check.
 *
 * Uses {@link AlarmManager#setExactAndAllowWhileIdle}.
 */
public class ExitCheckScheduler {
    private final AlarmManager alarmManager;
    /**
     * Default delay of 90 seconds, used until setPeriodMs is called.
     */
    private int periodMs = 90_000;
    private final PendingIntent alarmIntent;

    public ExitCheckScheduler(Context context) {
        Intent intent = new Intent(context, BeaconCheckLostAlarmReceiver.class);
        // The fixed request code and intent mean each schedule call reuses this PendingIntent, so
        // a new alarm replaces the pending one instead of adding a second.
        alarmIntent = PendingIntent.getBroadcast(context, 1, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    /** Schedules next exit check at {@link #periodMs} from now. */
    @TargetApi(Build.VERSION_CODES.O)
    public void scheduleExitCheck() {
        Log.d(ExitCheckScheduler.class.getSimpleName(),
                "startSchedulingCheckExitJob period (ms): " + periodMs);
        Calendar alarmCalendar = Calendar.getInstance();
        alarmCalendar.add(Calendar.MILLISECOND, periodMs);
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                alarmCalendar.getTimeInMillis(), alarmIntent);
    }

    public void setPeriodMs(int periodSeconds) {
        // Converts seconds to milliseconds, so 120 becomes 120000.
        periodMs = periodSeconds * 1000;
    }

    public void cancelScheduling() {
        if (alarmManager != null && alarmIntent != null) {
            alarmManager.cancel(alarmIntent);
        }
        Log.d(ExitCheckScheduler.class.getSimpleName(), "stopScheduling: ");
    }

}
