package net.melsara.ai.ui;

/** Injects {@link AnimatedCounselorDialogFragment}; the app's component does it. */
public interface AnimatedCounselorDialogFragment_GeneratedInjector {
    /**
     * The app's component calls this to fill the fragment's injected fields.
     */
    void injectAnimatedCounselorDialogFragment(AnimatedCounselorDialogFragment fragment);
}
