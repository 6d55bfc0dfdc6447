/*
 * Supplies the String key from ChooseJobViewModel_HiltModules.KeyModule through one shared factory
 * object, and both get() and the static provide() return that key after a null check.
 */
package net.melsara.ai.ui.dialog;

import lib.page.core.Checks;
import javax.inject.Provider;

public final class ChooseJobViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {

    public static final class InstanceHolder {
        /**
         * Java class initialization builds this the first time create() touches the holder, so the
         * lazy singleton needs no lock.
         */
        private static final ChooseJobViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChooseJobViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static ChooseJobViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        String key = ChooseJobViewModel_HiltModules.KeyModule.provide();
        // The provided key must never be null
        Checks.checkNotNull(key);
        return key;
    }

    @Override
    public String get() {
        return provide();
    }
}
