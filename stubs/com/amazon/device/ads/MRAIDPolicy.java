package com.amazon.device.ads;

/** Plain stand-in for the Amazon APS ad SDK (ad service, not served): how MRAID ads are shown. */
public enum MRAIDPolicy {
    CUSTOM
}
