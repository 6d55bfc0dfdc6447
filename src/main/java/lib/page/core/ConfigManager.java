package lib.page.core;

import com.taboola.android.global_components.diag.gueh.exception.TBLGlobalUncaughtExceptionHandler;
import com.taboola.android.global_components.network.TBLNetworkManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * The Taboola SDK's config: values by key, globally or per page type. The remote config comes from
 * Taboola's servers, which are not here, so the config stays empty and each lookup gets its
 * default.
 */
public final class ConfigManager {
    /** Listeners may remove themselves while they are told. */
    public final List<ConfigListener> listeners = new CopyOnWriteArrayList<>();
    private final JSONObject config = new JSONObject();
    private boolean loaded;

    public ConfigManager(TBLNetworkManager networkManager, TBLGlobalUncaughtExceptionHandler exceptionHandler,
                         EventsManager eventsManager) {
    }

    /** Loads the config once and tells the listeners it is ready. */
    public void ensureLoaded() {
        // The flag is set under the lock but listeners are told outside it, so a listener can call
        // back in without blocking; a second caller returns at once, even before the first has
        // told anyone.
        synchronized (this) {
            if (loaded) {
                return;
            }
            loaded = true;
        }
        // Listeners added after this loop are not told; only the first call notifies.
        for (ConfigListener listener : listeners) {
            listener.onConfigReady();
        }
    }

    /**
     * The live object, not a copy: changes made to it are seen by every lookup.
     */
    public JSONObject getConfig() {
        return config;
    }

    public boolean getBoolean(String pageType, String key, boolean defaultValue) {
        return section(pageType).optBoolean(key, defaultValue);
    }

    public String getString(String pageType, String key, String defaultValue) {
        return section(pageType).optString(key, defaultValue);
    }

    /** A page type's own values, or the global ones when it has none. */
    private JSONObject section(String pageType) {
        // A null page type, or one with no object of its own, reads the global values. Example:
        // section("home") with no "home" key reads config itself.
        JSONObject section = pageType == null ? null : config.optJSONObject(pageType);
        return section != null ? section : config;
    }
}
