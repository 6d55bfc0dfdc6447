/*
 * Declares one call through which an EditUserAffirmationActivity gets its dependencies injected.
 */
package lib.page.core;

import net.melsara.myAffirmation.EditUserAffirmationActivity;

public interface EditUserAffirmationComponent {
    void injectEditUserAffirmationActivity(EditUserAffirmationActivity activity);
}
