package com.yandex.div.core.view2.divs.widgets;

import android.content.Context;
import android.widget.GridLayout;

/**
 * Plain stand-in for DivKit's DivGridLayout (DivKit is not served here): a plain GridLayout.
 */
public class DivGridLayout extends GridLayout {
    public DivGridLayout(Context context) {
        super(context);
    }
}
