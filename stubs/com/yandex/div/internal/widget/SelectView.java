package com.yandex.div.internal.widget;

import android.view.View;

/**
 * Plain stand-in for DivKit's select view (server-driven UI renderer, not served here); no card shows one, so its click does nothing.
 */
public class SelectView {
    public static void a(SelectView view, View clicked) {
    }
}
