package com.applovin.impl;

/**
 * Plain stand-in for a class of the AppLovin ad SDK (ad service), under its obfuscated name; its deferred call does nothing here.
 */
public class vb {
    public static void e(vb owner, com.applovin.impl.sdk.ad.b ad) {
    }
}
