package lib.page.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

/**
 * The component manager of a fragment. The fragment is injected by the component of its
 * activity's Application.
 */
public final class FragmentComponentManager implements ComponentManagerProvider {
    private final Fragment fragment;

    public FragmentComponentManager(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object generatedComponent() {
        // requireActivity throws when the fragment is not attached to an activity, so call this
        // only while it is attached.
        return ((ComponentManagerProvider) fragment.requireActivity().getApplication()).generatedComponent();
    }

    /** The activity a context belongs to, through any wrappers, or null. */
    public static Activity findActivity(Context context) {
        // Unwraps ContextWrappers until an Activity appears. A chain that ends in a plain context
        // gives null.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }
}
