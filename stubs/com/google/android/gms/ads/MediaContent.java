package com.google.android.gms.ads;

/** Plain stand-in for the Google Mobile Ads SDK (ad service): a native ad's media. */
public interface MediaContent {
    boolean hasVideoContent();

    VideoController getVideoController();
}
