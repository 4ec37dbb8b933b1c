package com.pritalia.helper;

import android.content.Context;
import android.util.Log;

/**
 * Thin wrapper of android.util.Log whose tag is the simple name of the owning class.
 */
public class Logger {

    /**
     * The simple class name, e.g. "LoginCheckService" for com.pritalia.service.LoginCheckService.
     */
    private final String mTag;

    private Logger(String tag) {
        mTag = tag;
    }

    public static Logger getLogger(Class<?> clazz) {
        return new Logger(clazz.getSimpleName());
    }

    public void d(String message) {
        // String.valueOf logs a null message as the text "null" instead of passing null on to Log.
        Log.d(mTag, String.valueOf(message));
    }

    public void i(String message) {
        Log.i(mTag, String.valueOf(message));
    }

    public void w(String message) {
        Log.w(mTag, String.valueOf(message));
    }

    public void e(String message) {
        Log.e(mTag, String.valueOf(message));
    }

    public void e(String message, Throwable throwable) {
        Log.e(mTag, String.valueOf(message), throwable);
    }

    /**
     * Traces a notable event (geofencing, activity recognition, smart park) under the given tag.
     * The trace is written to the local log only; nothing is sent to a remote log service.
     */
    public void papertrail(Context context, String message, String tag) {
        // A null tag falls back to this logger's own tag; the context is not read.
        Log.i(tag != null ? tag : mTag, String.valueOf(message));
    }

    /**
     * Traces a notable event under this logger's tag.
     */
    public void papertrail(Context context, String message) {
        papertrail(context, message, null);
    }
}
