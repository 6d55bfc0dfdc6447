/*
 * Animation that feeds a bottom swipe-refresh layout a progress value that falls from 1.0 to 0.0
 * as the animation plays.
 */
package lib.page.core;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import net.melsara.custom.bottomSwipeRefreshLayout.SwipeRefreshLayoutBottom;

public final class BottomRefreshAnimation extends Animation {

    public final SwipeRefreshLayoutBottom layout;

    public BottomRefreshAnimation(SwipeRefreshLayoutBottom layout) {
        this.layout = layout;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        // At interpolated time 0.25 the layout receives 0.75, and it receives 0 when the animation
        // ends.
        SwipeRefreshLayoutBottom.setAnimationProgress(layout,1.0f-interpolatedTime);
    }
}
