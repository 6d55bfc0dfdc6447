/*
 * Receives a UserAffirmationActivity so its dependencies can be injected into it.
 */
package lib.page.core;

import net.melsara.myAffirmation.UserAffirmationActivity;

public interface UserAffirmationComponent {
    void injectUserAffirmationActivity(UserAffirmationActivity activity);
}
