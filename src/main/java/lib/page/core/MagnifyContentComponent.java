/*
 * Declares one method for injecting a MagnifyContentFragment's dependencies.
 */
package lib.page.core;

import net.melsara.main.MagnifyContentFragment;

public interface MagnifyContentComponent {
    void injectMagnifyContentFragment(MagnifyContentFragment fragment);
}
