package com.inmobi.media;

import android.view.View;

/**
 * Plain stand-in for a view class of the InMobi ad SDK (ad service), under its obfuscated name; its click does nothing here.
 */
public class m7 {
    public static void a(m7 view, View clicked) {
    }
}
