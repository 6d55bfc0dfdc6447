package net.melsara.ai.ui;

/** The key under which the app's component builds {@link AnimatedCounselorViewModel}. */
public final class AnimatedCounselorViewModel_HiltModules {
    private AnimatedCounselorViewModel_HiltModules() {
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        /**
         * The key is the view model's fully qualified name, so moving or renaming the class means
         * changing this string.
         */
        public static String provide() {
            return "net.melsara.ai.ui.AnimatedCounselorViewModel";
        }
    }
}
