package com.tappx.a;

/**
 * Plain stand-in for an obfuscated class of the Tappx ad SDK (ad service, not served), under its
 * name in the SDK's build: an ad view; its deferred calls do nothing here.
 */
public class fa {
    public static void D(fa view) {
    }

    public static void F(fa view) {
    }
}
