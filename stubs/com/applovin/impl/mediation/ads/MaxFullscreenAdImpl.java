package com.applovin.impl.mediation.ads;

/**
 * Plain stand-in for a class of the AppLovin ad SDK (ad service), under its name in
 * the SDK's build; its deferred call does nothing here.
 */
public class MaxFullscreenAdImpl {
    public static void m(MaxFullscreenAdImpl target) {
    }
}
