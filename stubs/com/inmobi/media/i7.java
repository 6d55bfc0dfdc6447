package com.inmobi.media;

/**
 * Plain stand-in for a class of the InMobi ad SDK (ad service), under its obfuscated name; its
 * deferred call does nothing here.
 */
public class i7 {
    public static void B(i7 target) {
    }
}
