package lib.page.core;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The views that a {@link VisibilityTracker} follows.
 */
public class TrackerHelper {
    /**
     * Weak keys, so a view that is dropped elsewhere leaves the map by itself.
     */
    public final Map<View, Object> tracker = new WeakHashMap<>();
}
