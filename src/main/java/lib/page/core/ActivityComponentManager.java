package lib.page.core;

import android.app.Activity;

/**
 * The component manager of an activity. The activity is injected by the component of its
 * Application.
 */
public final class ActivityComponentManager implements ComponentManagerProvider {
    private final Activity activity;

    public ActivityComponentManager(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Object generatedComponent() {
        // The activity shares the application's component; throws ClassCastException unless the
        // Application is a ComponentManagerProvider.
        return ((ComponentManagerProvider) activity.getApplication()).generatedComponent();
    }
}
