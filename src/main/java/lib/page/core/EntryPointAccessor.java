package lib.page.core;

import android.content.Context;

/**
 * Hands out an entry point of the app's component, which the Application holds: the component
 * implements each entry-point interface.
 */
public final class EntryPointAccessor {
    private EntryPointAccessor() {
    }

    public static <T> T get(Context context, Class<T> entryPoint) {
        Object component = ((ComponentManagerProvider) context.getApplicationContext()).generatedComponent();
        return entryPoint.cast(component);
    }
}
