package com.applovin.mediation.adapters;

/**
 * Plain stand-in for the AppLovin ad SDK (ad service, not rebuilt): the Nimbus mediation adapter; its deferred call does
 * nothing here.
 */
public class NimbusMediationAdapter {
    public static class NimbusAdapterAdViewListener {
        public static void a(NimbusAdapterAdViewListener listener, com.applovin.sdk.AppLovinAd ad) {
        }
    }
}
