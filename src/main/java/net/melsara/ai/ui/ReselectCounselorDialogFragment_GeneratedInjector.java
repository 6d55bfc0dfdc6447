package net.melsara.ai.ui;

/** Injects {@link ReselectCounselorDialogFragment}; the app's component does it. */
public interface ReselectCounselorDialogFragment_GeneratedInjector {
    /**
     * The fragment's injected members are set through this single method.
     */
    void injectReselectCounselorDialogFragment(ReselectCounselorDialogFragment fragment);
}
