package com.applovin.exoplayer2.ui;

/**
 * Plain stand-in for a class of the AppLovin ad SDK (ad service), under its name in
 * the SDK's build; its deferred call does nothing here.
 */
public class d {
    public static void u(d target) {
    }
}
