/*
 * Supplies the string key for AnimatedCommentaryCounselorViewModel, read from KeyModule.provide,
 * either through the static provide or through get, which delegates to it. The factory keeps no
 * state, so create returns one shared instance from InstanceHolder.
 */
package net.melsara.ai.ui;

import javax.inject.Provider;
import lib.page.core.Checks;

public final class AnimatedCommentaryCounselorViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
    @Override
    public String get() {
        return provide();
    }

    public static AnimatedCommentaryCounselorViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        String key = AnimatedCommentaryCounselorViewModel_HiltModules.KeyModule.provide();
        // Checks.checkNotNull is applied to the key before returning it, so a provided key always passes that
        // check first.
        Checks.checkNotNull(key);
        return key;
    }

    /**
     * Class initialization runs once, so every create call returns this same object.
     */
    public static final class InstanceHolder {
        private static final AnimatedCommentaryCounselorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AnimatedCommentaryCounselorViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {}
    }
}
