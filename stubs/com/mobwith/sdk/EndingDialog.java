package com.mobwith.sdk;

/**
 * Plain stand-in for the ending dialog of the Mobwith ad SDK (ad service, not served); it shows no ad, so its deferred call does nothing.
 */
public class EndingDialog {
    public static void b(EndingDialog dialog, String url) {
    }
}
