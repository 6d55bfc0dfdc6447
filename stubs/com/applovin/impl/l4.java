package com.applovin.impl;

/**
 * Plain stand-in for a class of the AppLovin ad SDK (ad service), under its obfuscated name: a consent flow and its result callback; its deferred calls do
 * nothing here.
 */
public class l4 {
    public static void b(l4 owner, android.app.Activity activity) {
    }

    public static void f(l4 owner, c callback, b result) {
    }

    public static class b {
    }

    public interface c {
        void a(b result);
    }
}
