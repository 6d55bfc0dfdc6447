package net.melsara.ai.ui;

/** Injects {@link CounselResponseFragment}; the app's component does it. */
public interface CounselResponseFragment_GeneratedInjector {
    /**
     * Only fields are injected here; the view model comes from the Hilt base's factory.
     */
    void injectCounselResponseFragment(CounselResponseFragment fragment);
}
