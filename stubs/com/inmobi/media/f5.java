package com.inmobi.media;

/**
 * Plain stand-in for a class of the InMobi ad SDK (ad service), under its obfuscated name; its
 * deferred calls do nothing here.
 */
public class f5 {
    public static void a(f5 target) {
    }

    public static void a(f5 target, String value) {
    }
}
