/*
 * Forwards an insets value for the given type mask to a WindowInsets.Builder.
 */
package lib.page.core;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class BuilderInsetsHelper {

    public static void setBuilderInsets(final WindowInsets.Builder builder, final int type, final Insets insets) {
        builder.setInsets(type, insets);
    }
}
