/*
 * Appends timestamped lines to one fixed file in the app's internal files dir and deletes it on
 * request. Both methods synchronize on the class, so within this process a write never overlaps a
 * delete.
 */
package com.telmeno.sample.service;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The wake-up debug log: a text file in the app's files dir, one dated line per event.
 */
public final class PSLogFileHelper {

    private static final String LOG_FILE = "ps_wakeup_log.txt";

    private PSLogFileHelper() {
    }

    private static File logFile(Context context) {
        return new File(context.getFilesDir(), LOG_FILE);
    }

    public static synchronized void writeTxtToLogFile(Context context, String text) {
        // Locale.US keeps the digits ASCII whatever the device locale is; the time is the device's
        // local time.
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        // The true flag opens the file in append mode and creates it if it is missing; an
        // IOException is only printed, and the caller is not told.
        try (FileWriter writer = new FileWriter(logFile(context), true)) {
            writer.write(date + " " + text + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static synchronized void deleteLogFileIfExists(Context context) {
        File file = logFile(context);
        if (file.exists()) {
            // The result of delete is ignored, so a failed delete goes unreported.
            file.delete();
        }
    }
}
