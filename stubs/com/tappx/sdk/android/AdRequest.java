package com.tappx.sdk.android;

/** Plain stand-in for the Tappx ad SDK (ad service, not served): one ad request. */
public class AdRequest {
}
