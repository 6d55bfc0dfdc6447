package com.inmobi.media;

import android.webkit.WebView;

/**
 * Plain stand-in for a web-view callback of the InMobi ad SDK (ad service), under the name the
 * code gives it; its deferred call does nothing here.
 */
public class y1$b$a {
    public static void a(WebView webView) {
    }
}
