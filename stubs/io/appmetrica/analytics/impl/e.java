package io.appmetrica.analytics.impl;

/**
 * Plain stand-in for a class of the AppMetrica analytics SDK (analytics service), under its
 * obfuscated name; its deferred call does nothing here.
 */
public class e {
    public void a() {
    }
}
