package net.melsara.ai.ui;

/** Injects {@link RequestFollowUpQuestionDialogFragment}; the app's component does it. */
public interface RequestFollowUpQuestionDialogFragment_GeneratedInjector {
    /**
     * The fragment's injected members are set through this single method.
     */
    void injectRequestFollowUpQuestionDialogFragment(RequestFollowUpQuestionDialogFragment fragment);
}
