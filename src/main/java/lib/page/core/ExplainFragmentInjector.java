/*
 * Declares one call through which an ExplainFragment gets its dependencies injected.
 */
package lib.page.core;

import net.melsara.category.ExplainFragment;

public interface ExplainFragmentInjector {
    void injectExplainFragment(ExplainFragment fragment);
}
