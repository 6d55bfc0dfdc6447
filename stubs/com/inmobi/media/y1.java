package com.inmobi.media;

/**
 * Plain stand-in for a class of the InMobi ad SDK (ad service), under its obfuscated name; its deferred call does nothing here.
 */
public class y1 {
    public static void b(String url, boolean flag, l1 listener) {
    }
}
