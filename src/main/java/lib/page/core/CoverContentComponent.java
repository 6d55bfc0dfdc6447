/*
 * A component whose injectFragment fills a CoverContentFragment's injected members.
 */
package lib.page.core;

import net.melsara.main.CoverContentFragment;

public interface CoverContentComponent {
    void injectFragment(CoverContentFragment fragment);
}
