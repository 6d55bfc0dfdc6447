package lib.page.core;

/**
 * Told once the SDK config is ready, or why it failed.
 */
public interface ConfigListener {
    /**
     * ConfigManager calls this from within ensureLoaded.
     */
    void onConfigReady();

    void onError(String message);
}
