package com.google.android.gms.ads.initialization;

/** Plain stand-in for the Google Mobile Ads SDK (ad service): hears that start-up finished. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
