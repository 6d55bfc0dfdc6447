package net.pubnative.lite.sdk.models;

/**
 * Plain stand-in for the HyBid ad SDK (ad service, not served): makes ad requests.
 */
public class AdRequestFactory {
    public interface Callback {
        void onRequestCreated(AdRequest request);
    }
}
