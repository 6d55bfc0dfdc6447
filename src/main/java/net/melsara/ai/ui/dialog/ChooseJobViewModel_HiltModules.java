package net.melsara.ai.ui.dialog;

/** The key under which the app's component builds {@link ChooseJobViewModel}. */
public final class ChooseJobViewModel_HiltModules {
    private ChooseJobViewModel_HiltModules() {
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static String provide() {
            // Equals ChooseJobViewModel's qualified name; moving or renaming the class must change
            // it.
            return "net.melsara.ai.ui.dialog.ChooseJobViewModel";
        }
    }
}
