package com.amazon.device.ads;

/** Plain stand-in for the Amazon APS ad SDK (ad service, not served): one bid. */
public final class DTBAdResponse {
}
