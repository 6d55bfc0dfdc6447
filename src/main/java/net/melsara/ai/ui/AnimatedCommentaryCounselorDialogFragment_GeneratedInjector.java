package net.melsara.ai.ui;

/** Injects {@link AnimatedCommentaryCounselorDialogFragment}; the app's component does it. */
public interface AnimatedCommentaryCounselorDialogFragment_GeneratedInjector {
    /**
     * The app's component calls this to fill the fragment's injected fields.
     */
    void injectAnimatedCommentaryCounselorDialogFragment(AnimatedCommentaryCounselorDialogFragment fragment);
}
