package com.applovin.impl.sdk;

/**
 * Plain stand-in for a class of the AppLovin ad SDK (ad service), under its obfuscated name; its deferred call does nothing here.
 */
public class l {
    public static void b(l owner, com.applovin.sdk.AppLovinBidTokenCollectionListener listener) {
    }
}
