package com.yandex.div.core.view2;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Plain stand-in for the DivKit view (a layout renderer, not served here), with the members that
 * lib.page.core.DispatchingRunnable calls; it renders nothing.
 */
public class Div2View extends FrameLayout {
    public static int j0;

    public Div2View(Context context) {
        super(context);
    }

    public Object getReleaseViewVisitor$div_release() {
        return null;
    }
}
