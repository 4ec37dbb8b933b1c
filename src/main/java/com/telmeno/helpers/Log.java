package com.telmeno.helpers;

import android.os.Environment;

import com.telmeno.naosdk.managers.NaoServiceManager;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The SDK's log: restricted messages go to logcat only when the engine allows logging, warnings
 * and errors always do, and writeToLog also appends the message to the SDK's log file.
 */
public final class Log {

    private static final String LOG_FILE = "nao_sdk.log";

    private Log() {
    }

    /**
     * Verbose message, written only when the running engine allows logging.
     */
    public static void restricted(String tag, String msg) {
        if (isLoggingAllowed()) {
            android.util.Log.v(tag, msg);
        }
    }

    public static void alwaysWarn(String tag, String msg) {
        android.util.Log.w(tag, msg);
    }

    public static void alwaysError(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }

    /**
     * Logs the message and appends it, dated, to the SDK log file in the service's files dir.
     */
    public static synchronized void writeToLog(String tag, String msg) {
        android.util.Log.i(tag, msg);
        NaoServiceManager service = NaoServiceManager.getService();
        if (service == null) {
            return;
        }
        File dir = service.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        if (dir == null) {
            dir = service.getFilesDir();
        }
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        try (FileWriter writer = new FileWriter(new File(dir, LOG_FILE), true)) {
            writer.write(date + " " + tag + ": " + msg + "\n");
        } catch (IOException e) {
            android.util.Log.w(tag, "Cannot write the SDK log file: " + e.getMessage());
        }
    }

    private static boolean isLoggingAllowed() {
        NaoServiceManager service = NaoServiceManager.getService();
        return service != null && service.getNaoContext() != null
                && service.getNaoContext().serviceManager.isLoggingAllowed();
    }
}
