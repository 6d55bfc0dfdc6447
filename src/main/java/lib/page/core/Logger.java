/*
 * Static, level-gated wrappers over android.util.Log. Each method compares logLevel with its own
 * threshold before writing, and logException, logError and i pass through to error or info, so
 * they share the same gate.
 */
package lib.page.core;

import android.content.Context;
import android.util.Log;

/**
 * The Taboola SDK's logger. logLevel sets how much is written: 0 nothing, 1 errors, 2 warnings as
 * well, 3 everything.
 */
public final class Logger {
    /**
     * Starts at 2: errors and warnings are written, while info and debug are dropped.
     */
    public static int logLevel = 2;
    /** When set, setLogLevel keeps logLevel at 3 or below. */
    public static boolean capLogLevel = false;

    public Logger() {
    }

    /**
     * The context is not kept; every member is static.
     */
    public Logger(Context context) {
    }

    public static void error(String tag, String message, Throwable throwable) {
        if (logLevel >= 1) {
            Log.e(tag, String.valueOf(message), throwable);
        }
    }

    public static void logException(String tag, String message, Throwable throwable) {
        error(tag, message, throwable);
    }

    public static void logError(String tag, String message) {
        // A null throwable logs the message without a stack trace.
        error(tag, message, null);
    }

    public static void warn(String tag, String message) {
        if (logLevel >= 2) {
            Log.w(tag, String.valueOf(message));
        }
    }

    public static void info(String tag, String message) {
        if (logLevel >= 3) {
            Log.i(tag, String.valueOf(message));
        }
    }

    public static void i(String tag, String message) {
        info(tag, message);
    }

    public static void debug(String tag, String message) {
        if (logLevel >= 3) {
            Log.d(tag, String.valueOf(message));
        }
    }
}
