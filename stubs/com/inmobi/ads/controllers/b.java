package com.inmobi.ads.controllers;

/**
 * Plain stand-in for a class of the InMobi ad SDK (ad service), under its obfuscated name; its
 * deferred call does nothing here.
 */
public class b {
    public static void y(b target, com.inmobi.ads.AdMetaInfo info) {
    }
}
