package com.applovin.impl.sdk;

/**
 * Plain stand-in for a class of the AppLovin ad SDK (ad service), under its name in
 * the SDK's build; its deferred call does nothing here.
 */
public class b {
    public static void a(b target) {
    }
}
