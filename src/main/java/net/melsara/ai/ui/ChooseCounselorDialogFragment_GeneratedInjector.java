package net.melsara.ai.ui;

/** Injects {@link ChooseCounselorDialogFragment}; the app's component does it. */
public interface ChooseCounselorDialogFragment_GeneratedInjector {
    /**
     * Takes the base type, so the reselect subclass can be passed here as well.
     */
    void injectChooseCounselorDialogFragment(ChooseCounselorDialogFragment fragment);
}
