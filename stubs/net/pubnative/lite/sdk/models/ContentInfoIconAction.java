package net.pubnative.lite.sdk.models;

/**
 * Plain stand-in for the HyBid ad SDK (ad service, not served): what a tap on the ad's info icon does.
 */
public enum ContentInfoIconAction {
    EXPAND,
    OPEN
}
