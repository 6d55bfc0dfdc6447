package com.google.android.gms.ads;

/** Plain stand-in for the Google Mobile Ads SDK (ad service): the controls of a native ad's video. */
public class VideoController {
}
