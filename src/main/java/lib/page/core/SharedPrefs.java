/*
 * Static helpers that read and write strings in one fixed private preferences file, plus one read
 * from the app's default preferences. A null context makes each method return the given default or
 * do nothing, rather than throw.
 */
package lib.page.core;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;

public final class SharedPrefs {
    /**
     * Keys are prefixed with the class's simple name, giving SharedPrefs.last_crash_detected_msg
     * here.
     */
    public static final String LAST_CRASH_MSG_KEY = SharedPrefs.class.getSimpleName() + ".last_crash_detected_msg";
    public static final String LAST_CRASH_TRACE_KEY = SharedPrefs.class.getSimpleName() + ".last_crash_detected_trace";

    public static SharedPreferences getPreferences(@NonNull Context context) {
        // The application context avoids holding a short-lived Activity.
        return context.getApplicationContext().getSharedPreferences("com.taboola.android.SHARED_PREFERENCES_KEY", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defaultValue) {
        if (context == null)
            return defaultValue;

        return getPreferences(context).getString(key, defaultValue);
    }

    public static String getDefaultString(Context context, String key, String defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        try {
            // Only this read catches errors; any exception is logged and the default is returned.
            return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
        } catch (Exception e) {
            Logger.error("dm4", e.getMessage(), e);
        }
        return defaultValue;
    }

    public static void putString(Context context, String key, String value) {
        if (context == null)
            return;

        // apply updates the in-memory values at once and writes to disk in the background.
        getPreferences(context).edit().putString(key, value).apply();
    }
}
