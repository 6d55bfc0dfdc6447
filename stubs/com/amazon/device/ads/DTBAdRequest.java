package com.amazon.device.ads;

/**
 * Plain stand-in for a class of the Amazon APS ad SDK (ad service, not served), under its name in
 * the SDK's build: no ad network stands behind it, so every bid request fails with "no fill";
 * its deferred call does nothing.
 */
public class DTBAdRequest {
    public static void c(DTBAdRequest target) {
    }

    public void setSizes(DTBAdSize... sizes) {
    }

    /**
     * Fails synchronously, unlike the real request.
     */
    public void loadAd(DTBAdCallback callback) {
        callback.onFailure(new AdError("No fill"));
    }

    public void stop() {
    }
}
