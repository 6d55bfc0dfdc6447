package com.applovin.impl;

/**
 * Plain stand-in for a class of the AppLovin ad SDK (ad service), under its obfuscated name; its deferred call does nothing here.
 */
public class c0 {
    public static void b(a0 owner, ob item, com.applovin.impl.sdk.k sdk, com.applovin.mediation.MaxDebuggerAdUnitDetailActivity activity) {
    }
}
