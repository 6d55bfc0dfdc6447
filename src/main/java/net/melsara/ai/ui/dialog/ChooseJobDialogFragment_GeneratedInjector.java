package net.melsara.ai.ui.dialog;

/** Injects {@link ChooseJobDialogFragment}; the app's component does it. */
public interface ChooseJobDialogFragment_GeneratedInjector {
    /**
     * The fragment's injected members are set through this single method.
     */
    void injectChooseJobDialogFragment(ChooseJobDialogFragment fragment);
}
