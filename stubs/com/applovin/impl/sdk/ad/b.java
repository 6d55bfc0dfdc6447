package com.applovin.impl.sdk.ad;

/**
 * Plain stand-in for a class of the AppLovin ad SDK (ad service), under its obfuscated name: an ad; its mappings hand the input back here.
 */
public class b {
    public static Object z(b ad, com.applovin.impl.wl value) {
        return value;
    }

    public static Object I(b ad, com.applovin.impl.wl value) {
        return value;
    }
}
