package com.inmobi.media;

/**
 * Plain stand-in for a class of the InMobi ad SDK (ad service), under its obfuscated name; its
 * deferred call does nothing here.
 */
public class f5 {
    public static void a(f5 target) {
    }
}
