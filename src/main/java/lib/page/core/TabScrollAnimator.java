/*
 * Animator listener that scrolls a tab layout horizontally to each animated value, leaving the
 * vertical offset at 0.
 */
package lib.page.core;

import android.animation.ValueAnimator;

import com.yandex.div.internal.widget.tabs.BaseIndicatorTabLayout;

public final class TabScrollAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final BaseIndicatorTabLayout tabLayout;

    public TabScrollAnimator(BaseIndicatorTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animated value must be an Integer, as an int animator produces, or this cast throws
        // ClassCastException.
        this.tabLayout.scrollTo((Integer) valueAnimator.getAnimatedValue(), 0);
    }
}
