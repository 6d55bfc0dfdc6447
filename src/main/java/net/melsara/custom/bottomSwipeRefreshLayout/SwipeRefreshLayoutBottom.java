package net.melsara.custom.bottomSwipeRefreshLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A refresh layout pulled up from the bottom: its refresh indicator sits at the bottom edge and
 * grows and shrinks with the animation progress.
 */
public class SwipeRefreshLayoutBottom extends FrameLayout {
    public final ProgressBar circleView;

    public SwipeRefreshLayoutBottom(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayoutBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
        circleView = new ProgressBar(context);
        addView(circleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    /** Scales the refresh indicator: 1 is its full size, 0 hides it. */
    public static void setAnimationProgress(SwipeRefreshLayoutBottom layout, float progress) {
        // Scaling is about the view's pivot, its centre by default, so it shrinks in place;
        // nothing clamps, so 0.5 gives half size and values above 1 enlarge it.
        layout.circleView.setScaleX(progress);
        layout.circleView.setScaleY(progress);
    }
}
