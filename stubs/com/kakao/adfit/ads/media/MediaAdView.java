package com.kakao.adfit.ads.media;

import android.view.View;

/**
 * Plain stand-in for the media ad view of the Kakao AdFit ad SDK (ad service, not served); it shows no ad, so its click does nothing.
 */
public class MediaAdView {
    public static void h(MediaAdView view, View clicked) {
    }
}
