package net.melsara.ai.ui;

/** Injects {@link RequestCounselFragment}; the app's component does it. */
public interface RequestCounselFragment_GeneratedInjector {
    /**
     * The fragment's injected members are set through this single method.
     */
    void injectRequestCounselFragment(RequestCounselFragment fragment);
}
