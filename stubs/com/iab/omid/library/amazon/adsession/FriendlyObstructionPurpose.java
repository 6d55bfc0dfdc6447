package com.iab.omid.library.amazon.adsession;

/**
 * Plain stand-in for the Open Measurement SDK as the Amazon APS ad SDK ships it (ad service, not
 * served): why a view covers the ad.
 */
public enum FriendlyObstructionPurpose {
    VIDEO_CONTROLS,
    CLOSE_AD,
    NOT_VISIBLE,
    OTHER
}
