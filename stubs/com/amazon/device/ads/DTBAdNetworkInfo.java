package com.amazon.device.ads;

/** Plain stand-in for the Amazon APS ad SDK (ad service, not served): the mediating network. */
public final class DTBAdNetworkInfo {
    public DTBAdNetworkInfo(DTBAdNetwork network) {
    }
}
