package net.pubnative.lite.sdk.api;

/**
 * Plain stand-in for the HyBid ad SDK (ad service, not served): sends ad requests; its deferred call does nothing
 * here.
 */
public class RequestManager {
    public static void a(RequestManager manager, net.pubnative.lite.sdk.models.AdRequest request) {
    }
}
