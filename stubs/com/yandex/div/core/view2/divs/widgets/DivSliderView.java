package com.yandex.div.core.view2.divs.widgets;

import android.content.Context;
import android.view.View;

/**
 * Plain stand-in for DivKit's DivSliderView (DivKit is not served here): a plain View.
 */
public class DivSliderView extends View {
    public DivSliderView(Context context) {
        super(context);
    }
}
