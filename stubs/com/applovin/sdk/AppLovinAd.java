package com.applovin.sdk;

/**
 * Plain stand-in for the AppLovin ad SDK (ad service, not rebuilt): a loaded ad.
 */
public interface AppLovinAd {
}
