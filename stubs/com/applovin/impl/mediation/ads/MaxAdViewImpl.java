package com.applovin.impl.mediation.ads;

/**
 * Plain stand-in for the ad view of the AppLovin MAX ad SDK (ad service), under its name in the
 * SDK's build; its deferred call does nothing here.
 */
public class MaxAdViewImpl {
    public static void i(MaxAdViewImpl target) {
    }
}
