package com.applovin.sdk;

/**
 * Plain stand-in for the AppLovin ad SDK (ad service, not rebuilt): told of a collected bid token.
 */
public interface AppLovinBidTokenCollectionListener {
}
