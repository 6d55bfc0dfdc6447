package com.inmobi.media;

/**
 * Plain stand-in for a class of the InMobi ad SDK (ad service), under its name in
 * the SDK's build; its deferred call does nothing here.
 */
public class a6 {
    public static void d(a6 target) {
    }
}
