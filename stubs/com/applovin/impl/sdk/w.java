package com.applovin.impl.sdk;

/**
 * Plain stand-in for a class of the AppLovin ad SDK (ad service), under its obfuscated name; its deferred call does nothing here.
 */
public class w {
    public static void e(w owner, String value) {
    }
}
