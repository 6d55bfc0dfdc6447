package net.melsara.ai.ui;

/** The key under which the app's component builds {@link CounselResponseViewModel}. */
public final class CounselResponseViewModel_HiltModules {
    private CounselResponseViewModel_HiltModules() {
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static String provide() {
            return "net.melsara.ai.ui.CounselResponseViewModel";
        }
    }
}
