/*
 * Returns the string key for AnimatedCounselorViewModel, taken from KeyModule.provide and
 * null-checked in provide. get only forwards to provide, and one stateless factory instance is
 * shared through InstanceHolder.
 */
package net.melsara.ai.ui;

import javax.inject.Provider;
import lib.page.core.Checks;

public final class AnimatedCounselorViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
    @Override
    public String get() {
        return provide();
    }

    public static AnimatedCounselorViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        String key = AnimatedCounselorViewModel_HiltModules.KeyModule.provide();
        // The key passes through Checks.checkNotNull before it is returned, the same check every key factory here
        // applies.
        Checks.checkNotNull(key);
        return key;
    }

    /**
     * The nested holder defers creating INSTANCE until create first reads it, and all callers then
     * share that object.
     */
    public static final class InstanceHolder {
        private static final AnimatedCounselorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AnimatedCounselorViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {}
    }
}
