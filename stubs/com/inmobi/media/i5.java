package com.inmobi.media;

/**
 * Plain stand-in for a class of the InMobi ad SDK (ad service), under its obfuscated name; its deferred call does nothing here.
 */
public class i5 {
    public static void a(i5 target, l7 event) {
    }
}
