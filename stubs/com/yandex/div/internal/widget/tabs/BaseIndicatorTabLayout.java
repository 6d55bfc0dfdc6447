package com.yandex.div.internal.widget.tabs;

import android.content.Context;
import android.widget.HorizontalScrollView;

/**
 * Plain stand-in for DivKit's BaseIndicatorTabLayout (DivKit is not served here): a horizontally
 * scrolling tab strip. f reads its tabs' width limit.
 */
public class BaseIndicatorTabLayout extends HorizontalScrollView {
    /** The greatest width a tab may take. */
    public int tabMaxWidth = Integer.MAX_VALUE;

    public BaseIndicatorTabLayout(Context context) {
        super(context);
    }

    public static int f(BaseIndicatorTabLayout layout) {
        return layout.tabMaxWidth;
    }
}
