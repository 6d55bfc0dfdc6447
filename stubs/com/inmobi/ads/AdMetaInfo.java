package com.inmobi.ads;

/** Plain stand-in for the InMobi ad SDK (ad service, not rebuilt): a loaded ad's details. */
public class AdMetaInfo {
}
