package net.melsara.ai.ui;

/** The key under which the app's component builds {@link AnimatedCommentaryCounselorViewModel}. */
public final class AnimatedCommentaryCounselorViewModel_HiltModules {
    /**
     * Never instantiated; only the nested key is used.
     */
    private AnimatedCommentaryCounselorViewModel_HiltModules() {
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static String provide() {
            // The key is the view model's fully qualified name. It must change if that class moves
            // or is renamed.
            return "net.melsara.ai.ui.AnimatedCommentaryCounselorViewModel";
        }
    }
}
