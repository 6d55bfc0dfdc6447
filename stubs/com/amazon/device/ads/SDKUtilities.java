package com.amazon.device.ads;

/** Plain stand-in for the Amazon APS ad SDK (ad service, not served): reads a bid. */
public final class SDKUtilities {
    private SDKUtilities() {
    }

    public static String getBidInfo(DTBAdResponse response) {
        return "";
    }
}
