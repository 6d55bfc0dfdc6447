/*
 * Supplies AnimatedCommentaryCounselorViewModel instances through the Provider interface. get
 * delegates to the static newInstance, which calls the no-argument constructor, and create hands
 * out one shared factory held by InstanceHolder.
 */
package net.melsara.ai.ui;

import javax.inject.Provider;

public final class AnimatedCommentaryCounselorViewModel_Factory implements Provider<AnimatedCommentaryCounselorViewModel> {
    @Override
    public AnimatedCommentaryCounselorViewModel get() {
        return newInstance();
    }

    public static AnimatedCommentaryCounselorViewModel_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AnimatedCommentaryCounselorViewModel newInstance() {
        return new AnimatedCommentaryCounselorViewModel();
    }

    /**
     * The holder is initialized on first access to INSTANCE, so the single factory is built lazily
     * and only once.
     */
    public static final class InstanceHolder {
        private static final AnimatedCommentaryCounselorViewModel_Factory INSTANCE = new AnimatedCommentaryCounselorViewModel_Factory();

        private InstanceHolder() {}
    }
}
