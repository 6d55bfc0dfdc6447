package com.amazon.device.ads;

/** Plain stand-in for the Amazon APS ad SDK (ad service, not served): one requested ad size. */
public final class DTBAdSize {
    public DTBAdSize(int width, int height, String slotUuid) {
    }
}
