/*
 * Returns the string key for CounselResponseViewModel, obtained from KeyModule.provide and
 * null-checked before return. get delegates to provide, and one shared factory comes from
 * InstanceHolder.
 */
package net.melsara.ai.ui;

import javax.inject.Provider;
import lib.page.core.Checks;

public final class CounselResponseViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
    @Override
    public String get() {
        return provide();
    }

    public static CounselResponseViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        String key = CounselResponseViewModel_HiltModules.KeyModule.provide();
        // Checks.checkNotNull is applied to the key before it is returned, as in every key factory.
        Checks.checkNotNull(key);
        return key;
    }

    /**
     * Initialized lazily on first access, so create always returns this single instance.
     */
    public static final class InstanceHolder {
        private static final CounselResponseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CounselResponseViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {}
    }
}
