/*
 * Returns the string key for ChooseCounselorViewModel from KeyModule.provide, checked for null
 * before return. get forwards to provide, and create shares the one instance held by
 * InstanceHolder.
 */
package net.melsara.ai.ui;

import javax.inject.Provider;
import lib.page.core.Checks;

public final class ChooseCounselorViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
    @Override
    public String get() {
        return provide();
    }

    public static ChooseCounselorViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        String key = ChooseCounselorViewModel_HiltModules.KeyModule.provide();
        // The key passes through Checks.checkNotNull before use, matching the other key factories.
        Checks.checkNotNull(key);
        return key;
    }

    /**
     * The holder defers building INSTANCE until it is first accessed.
     */
    public static final class InstanceHolder {
        private static final ChooseCounselorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChooseCounselorViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {}
    }
}
