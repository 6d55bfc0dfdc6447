package com.inmobi.ads.controllers;

/**
 * Plain stand-in for a class of the InMobi ad SDK (ad service), under its name in
 * the SDK's build; its deferred calls do nothing here.
 */
public class d {
    public static void v(d target) {
    }

    public static void p(d target, com.inmobi.ads.InMobiAdRequestStatus status) {
    }
}
