package io.appmetrica.analytics.impl;

/**
 * Plain stand-in for a class of the AppMetrica analytics SDK (analytics service), under its
 * obfuscated name: reads app usage, of which none is sent here.
 */
public class C2 {
    public static Object b(e2 owner, android.app.usage.UsageStatsManager manager) {
        return null;
    }
}
