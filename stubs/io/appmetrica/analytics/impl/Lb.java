package io.appmetrica.analytics.impl;

/**
 * Plain stand-in for a class of the AppMetrica analytics SDK (analytics service), under its
 * obfuscated name; its deferred call does nothing here.
 */
public class Lb {
    public static void a(Lb owner, io.appmetrica.analytics.locationapi.internal.LocationControllerObserver observer, boolean flag) {
    }
}
