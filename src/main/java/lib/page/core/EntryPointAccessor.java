package lib.page.core;

import android.content.Context;

/**
 * Reaches an entry point of the app's component from any context of the app: the component
 * implements the entry-point interfaces.
 */
public final class EntryPointAccessor {
    private EntryPointAccessor() {
    }

    public static <T> T get(Context context, Class<T> entryPoint) {
        Object component = ((ComponentManagerProvider) context.getApplicationContext()).generatedComponent();
        // Throws ClassCastException when the component does not implement the requested entry
        // point.
        return entryPoint.cast(component);
    }
}
