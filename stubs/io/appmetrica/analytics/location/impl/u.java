package io.appmetrica.analytics.location.impl;

/**
 * Plain stand-in for a class of the AppMetrica analytics SDK (analytics service), under its
 * obfuscated name: reads a provider's location, of which none is sent here.
 */
public class u {
    public static Object a(u owner, android.location.LocationManager manager) {
        return null;
    }
}
