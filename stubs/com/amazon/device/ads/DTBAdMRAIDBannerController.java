package com.amazon.device.ads;

/**
 * Plain stand-in for a class of the Amazon APS ad SDK (ad service, not served), under its name in
 * the SDK's build; its deferred calls do nothing here.
 */
public class DTBAdMRAIDBannerController {
    public static void q(DTBAdMRAIDBannerController target) {
    }

    public static void k(DTBAdMRAIDBannerController target, int callbackId, boolean event) {
    }

    public static void u(DTBAdMRAIDBannerController target, int callbackId, boolean event) {
    }
}
