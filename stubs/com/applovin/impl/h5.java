package com.applovin.impl;

/**
 * Plain stand-in for a class of the AppLovin ad SDK (ad service), under its obfuscated name; its deferred call does nothing here.
 */
public class h5 {
    public static void g(h5 owner, e0 item, android.app.Activity activity, String name) {
    }
}
