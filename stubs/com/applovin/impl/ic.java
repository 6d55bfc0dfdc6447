package com.applovin.impl;

/**
 * Plain stand-in for a class of the AppLovin ad SDK (ad service), under its obfuscated name: the listener calls it defers do nothing here.
 */
public class ic {
    public static void N(boolean flag, com.applovin.mediation.MaxAdListener listener, com.applovin.mediation.MaxAd ad) {
    }

    public static void I(boolean flag, com.applovin.mediation.nativeAds.MaxNativeAdListener listener, com.applovin.mediation.MaxAd ad) {
    }

    public static void B(com.applovin.sdk.AppLovinBidTokenCollectionListener listener, String token) {
    }
}
