package com.applovin.mediation.nativeAds;

/**
 * Plain stand-in for the AppLovin ad SDK (ad service, not rebuilt): told of a native ad's events.
 */
public class MaxNativeAdListener {
}
