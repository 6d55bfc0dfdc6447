package lib.page.core;

import android.view.View;

import java.util.WeakHashMap;

/**
 * Follows which views are visible while active; DispatchingRunnable clears and stops it.
 */
public class VisibilityTracker {
    /**
     * Weak keys: a view no longer referenced anywhere else leaves the map by itself.
     */
    public final WeakHashMap<View, Object> visibleViews = new WeakHashMap<>();
    public final TrackerHelper helper = new TrackerHelper();
    public boolean active = true;
}
