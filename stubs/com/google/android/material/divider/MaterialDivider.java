/*
 * Stand-in for Material Components' MaterialDivider (Material 1.5 and later): the versions the
 * registry serves that have it need API-31 resources, which the build's aapt can't link. A plain
 * horizontal line, 1dp thick, in a light grey.
 */
package com.google.android.material.divider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MaterialDivider extends View {
    public MaterialDivider(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Ignores Material's XML thickness, colour and insets.
        setBackgroundColor(0x1F000000);
        setMinimumHeight(Math.round(context.getResources().getDisplayMetrics().density));
    }
}
