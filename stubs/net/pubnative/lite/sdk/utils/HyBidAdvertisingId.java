package net.pubnative.lite.sdk.utils;

/**
 * Plain stand-in for the HyBid ad SDK (ad service, not served): reads the advertising id.
 */
public class HyBidAdvertisingId {
    public interface Listener {
        void onHyBidAdvertisingIdFinish(String id, Boolean limitTracking);
    }
}
