/*
 * Declares one method for injecting a MainActivity's dependencies.
 */
package lib.page.core;

import net.melsara.main.MainActivity;

public interface MainActivityComponent {
    void injectMainActivity(MainActivity activity);
}
