package com.inmobi.media;

/**
 * Plain stand-in for a class of the InMobi ad SDK (ad service), under its obfuscated name; its
 * deferred call does nothing here.
 */
public class gb {
    public static void a(gb target) {
    }
}
