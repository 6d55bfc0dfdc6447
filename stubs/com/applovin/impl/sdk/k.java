package com.applovin.impl.sdk;

/**
 * Plain stand-in for a class of the AppLovin ad SDK (ad service), under its obfuscated name; its
 * deferred calls do nothing here.
 */
public class k {
    public static void g(k target) {
    }

    public static void l(k target, com.applovin.sdk.AppLovinSdkInitializationConfiguration configuration) {
    }
}
