package com.google.android.gms.ads.initialization;

/** Plain stand-in for the Google Mobile Ads SDK (ad service): the state start-up ended in. */
public final class InitializationStatus {
}
