package com.inmobi.ads.controllers;

/**
 * Plain stand-in for an ad controller of the InMobi ad SDK (ad service), under its obfuscated
 * name; its deferred call does nothing here.
 */
public class a_2 {
    public static void d(a_2 target, com.inmobi.media.d9 info) {
    }
}
