package net.pubnative.lite.sdk.models;

/**
 * Plain stand-in for the HyBid ad SDK (ad service, not served): an ad request.
 */
public class AdRequest {
}
