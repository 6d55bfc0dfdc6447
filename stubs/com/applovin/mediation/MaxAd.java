package com.applovin.mediation;

/**
 * Plain stand-in for the AppLovin ad SDK (ad service, not rebuilt): a loaded ad.
 */
public interface MaxAd {
}
