package com.google.android.gms.ads;

/** Plain stand-in for the Google Mobile Ads SDK (ad service): hears how an ad request went. */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }
}
