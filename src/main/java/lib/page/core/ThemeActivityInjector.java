/*
 * Receives a ThemeActivity so its dependencies can be injected into it.
 */
package lib.page.core;

import net.melsara.category.theme.ThemeActivity;

public interface ThemeActivityInjector {
    void injectThemeActivity(ThemeActivity activity);
}
