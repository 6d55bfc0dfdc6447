package com.tappx.sdk.android;

/** Plain stand-in for the Tappx ad SDK (ad service, not served): why no ad came. */
public enum TappxAdError {
    NO_FILL
}
