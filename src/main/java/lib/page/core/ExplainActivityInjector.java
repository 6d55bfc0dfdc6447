/*
 * Declares one call through which an ExplainActivity gets its dependencies injected.
 */
package lib.page.core;

import net.melsara.category.ExplainActivity;

public interface ExplainActivityInjector {
    void injectExplainActivity(ExplainActivity activity);
}
