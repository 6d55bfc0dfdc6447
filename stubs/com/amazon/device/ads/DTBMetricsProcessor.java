package com.amazon.device.ads;

/**
 * Plain stand-in for a class of the Amazon APS ad SDK (ad service), under its name in
 * the SDK's build; its deferred call does nothing here.
 */
public class DTBMetricsProcessor {
    public static void a(DTBMetricsProcessor target) {
    }
}
