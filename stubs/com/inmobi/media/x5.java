package com.inmobi.media;

/**
 * Plain stand-in for a class of the InMobi ad SDK (ad service), under its obfuscated name; its
 * deferred call does nothing here.
 */
public class x5 {
    public static void a(x5 target) {
    }
}
