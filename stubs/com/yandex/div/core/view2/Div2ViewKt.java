package com.yandex.div.core.view2;

import android.view.View;

/**
 * Plain stand-in for DivKit's view release (a layout renderer, not served here): the stand-in
 * view holds no bindings, so there is nothing to release.
 */
public final class Div2ViewKt {
    public static void releaseView(Object releaseViewVisitor, View view) {
    }
}
