package lib.page.core;

import android.content.Context;

/**
 * The Taboola SDK's global context, for the parts that have no other way to one. TaboolaImpl sets
 * it in internalGlobalInit.
 */
public final class SdkGlobals {
    private static final SdkGlobals INSTANCE = new SdkGlobals();
    /**
     * Volatile, so a context set on one thread is seen by readers on other threads. It is null
     * until set.
     */
    public volatile Context context;

    public static SdkGlobals getInstance() {
        return INSTANCE;
    }
}
