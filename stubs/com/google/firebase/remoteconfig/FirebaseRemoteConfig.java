package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Plain stand-in for Firebase Remote Config (a hosted service, not served here): it keeps the
 * default values the app sets and serves them; a fetch from the server completes with no new
 * values.
 */
public final class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private final Map<String, String> values = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Replaces the defaults with the given ones. */
    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        values.clear();
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            // A byte[] value becomes its array string here; Firebase decodes it as text.
            values.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return Tasks.forResult(null);
    }

    /** The fetch settings change nothing here: nothing is fetched. */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** Completes with false: no values were fetched, so none were activated. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    /** The activation that follows a fetch: no values were fetched, so none are activated. */
    public static Task<Boolean> i(FirebaseRemoteConfig config, Task task) {
        return Tasks.forResult(false);
    }

    /** The activation after the defaults are set: no values were fetched, so none are activated. */
    public static Task<Boolean> f(FirebaseRemoteConfig config, Void ignored) {
        return Tasks.forResult(false);
    }

    public synchronized String getString(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key) {
        return getString(key).toLowerCase(Locale.ROOT).matches("1|true|t|yes|y|on");
    }
}
