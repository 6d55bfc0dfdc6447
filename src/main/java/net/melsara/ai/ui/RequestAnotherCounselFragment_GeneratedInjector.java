package net.melsara.ai.ui;

/** Injects {@link RequestAnotherCounselFragment}; the app's component does it. */
public interface RequestAnotherCounselFragment_GeneratedInjector {
    /**
     * The fragment's injected members are set through this single method.
     */
    void injectRequestAnotherCounselFragment(RequestAnotherCounselFragment fragment);
}
