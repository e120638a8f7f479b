package com.evvorix.shoppingguide.util.common;

import android.util.Log;

/**
 * The app's one logging helper: static methods that write to android.util.Log under one tag.
 * log writes at info level, d/debug at debug level and e/error at error level.
 */
public class LogUtil {

    /**
     * Tag under which every message of the app is written.
     */
    public static final String TAG = "ShoppingGuide";

    private LogUtil() {
    }

    /**
     * Writes an informational message.
     */
    public static void log(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    /**
     * Writes a debug message.
     */
    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    /**
     * Same as {@link #d(String)}.
     */
    public static void debug(String msg) {
        d(msg);
    }

    /**
     * Writes an error message.
     */
    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    /**
     * Same as {@link #e(String)}.
     */
    public static void error(String msg) {
        e(msg);
    }
}
