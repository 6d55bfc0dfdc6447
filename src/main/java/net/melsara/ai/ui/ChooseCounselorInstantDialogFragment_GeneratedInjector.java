package net.melsara.ai.ui;

/** Injects {@link ChooseCounselorInstantDialogFragment}; the app's component does it. */
public interface ChooseCounselorInstantDialogFragment_GeneratedInjector {
    /**
     * Only fields are injected here; the view model is built lazily through injectedViewModel.
     */
    void injectChooseCounselorInstantDialogFragment(ChooseCounselorInstantDialogFragment fragment);
}
