package io.appmetrica.analytics.impl;

/**
 * Plain stand-in for a class of the AppMetrica analytics SDK (analytics service), under its
 * obfuscated name.
 */
public class e2 {
}
