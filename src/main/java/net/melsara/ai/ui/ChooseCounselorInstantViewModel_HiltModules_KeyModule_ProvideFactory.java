/*
 * Returns the string key for ChooseCounselorInstantViewModel from KeyModule.provide, after a null
 * check. get delegates to the static provide, and a single stateless instance comes from
 * InstanceHolder.
 */
package net.melsara.ai.ui;

import javax.inject.Provider;
import lib.page.core.Checks;

public final class ChooseCounselorInstantViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
    @Override
    public String get() {
        return provide();
    }

    public static ChooseCounselorInstantViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        String key = ChooseCounselorInstantViewModel_HiltModules.KeyModule.provide();
        // Checks.checkNotNull is applied to the key before it is returned, so no unchecked key leaves this
        // factory.
        Checks.checkNotNull(key);
        return key;
    }

    /**
     * INSTANCE is created when the holder class is first initialized, which happens on the first
     * create call.
     */
    public static final class InstanceHolder {
        private static final ChooseCounselorInstantViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChooseCounselorInstantViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {}
    }
}
