package io.appmetrica.analytics.location.impl;

/**
 * Plain stand-in for a class of the AppMetrica analytics SDK (analytics service), under its
 * obfuscated name: reads the last location, of which none is sent here.
 */
public class r {
    public static Object b(r owner, android.location.LocationManager manager) {
        return null;
    }
}
