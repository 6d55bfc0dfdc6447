package com.yandex.div.internal.widget.tabs;

import android.content.Context;
import android.widget.HorizontalScrollView;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/**
 * Plain stand-in for DivKit's BaseIndicatorTabLayout (DivKit is not served here): a horizontally
 * scrolling tab strip. I is the obfuscated name of its scroll interpolator in the copy the code
 * was taken from.
 */
public class BaseIndicatorTabLayout extends HorizontalScrollView {
    public static final FastOutSlowInInterpolator I = new FastOutSlowInInterpolator();

    public BaseIndicatorTabLayout(Context context) {
        super(context);
    }
}
