package net.melsara.ai.ui;

/** Injects {@link ProfileFragment}; the app's component does it. */
public interface ProfileFragment_GeneratedInjector {
    /**
     * The fragment's injected members are set through this single method.
     */
    void injectProfileFragment(ProfileFragment fragment);
}
