package com.applovin.mediation;

/**
 * Plain stand-in for the AppLovin ad SDK (ad service, not rebuilt): told of an ad's events.
 */
public interface MaxAdListener {
}
