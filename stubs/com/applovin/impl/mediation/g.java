package com.applovin.impl.mediation;

/**
 * Plain stand-in for a class of the AppLovin ad SDK (ad service), under its obfuscated name; its deferred call does nothing here.
 */
public class g {
    public static void t(g owner, com.applovin.impl.ie ad, Runnable then) {
    }
}
