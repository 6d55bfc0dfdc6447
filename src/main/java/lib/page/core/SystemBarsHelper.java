/*
 * Turns on the light status bar appearance, passing the same flag as value and mask so other
 * appearance bits stay unchanged.
 */
package lib.page.core;

import android.view.WindowInsetsController;

public final class SystemBarsHelper {

    public static void setLightStatusBars(final WindowInsetsController controller) {
        controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
}
