package com.google.android.gms.ads;

/** Plain stand-in for the Google Mobile Ads SDK (ad service): who answered an ad request. */
public final class ResponseInfo {
}
