package com.inmobi.ads.controllers;

/**
 * Plain stand-in for an ad controller of the InMobi ad SDK (ad service), under its obfuscated
 * name; its deferred call does nothing here.
 */
public class d {
    public static void p(d target, com.inmobi.ads.InMobiAdRequestStatus status) {
    }
}
