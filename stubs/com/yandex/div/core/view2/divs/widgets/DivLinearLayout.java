package com.yandex.div.core.view2.divs.widgets;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Plain stand-in for DivKit's DivLinearLayout (DivKit is not served here): a plain LinearLayout.
 */
public class DivLinearLayout extends LinearLayout {
    public DivLinearLayout(Context context) {
        super(context);
    }
}
