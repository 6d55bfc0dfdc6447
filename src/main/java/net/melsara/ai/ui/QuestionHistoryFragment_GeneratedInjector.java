package net.melsara.ai.ui;

/** Injects {@link QuestionHistoryFragment}; the app's component does it. */
public interface QuestionHistoryFragment_GeneratedInjector {
    /**
     * The fragment's injected members are set through this single method.
     */
    void injectQuestionHistoryFragment(QuestionHistoryFragment fragment);
}
