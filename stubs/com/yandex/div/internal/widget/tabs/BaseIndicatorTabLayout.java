package com.yandex.div.internal.widget.tabs;

import android.content.Context;
import android.widget.HorizontalScrollView;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/**
 * Plain stand-in for DivKit's BaseIndicatorTabLayout (DivKit is not served here): a horizontally
 * scrolling tab strip. I is the obfuscated name of its scroll interpolator in the copy the code
 * was taken from, f that of its tabs' width limit.
 */
public class BaseIndicatorTabLayout extends HorizontalScrollView {
    public static final FastOutSlowInInterpolator I = new FastOutSlowInInterpolator();

    /** The greatest width a tab may take. */
    public int tabMaxWidth = Integer.MAX_VALUE;

    public BaseIndicatorTabLayout(Context context) {
        super(context);
    }

    public static int f(BaseIndicatorTabLayout layout) {
        return layout.tabMaxWidth;
    }
}
