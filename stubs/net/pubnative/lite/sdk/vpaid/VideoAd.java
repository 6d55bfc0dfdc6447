package net.pubnative.lite.sdk.vpaid;

/**
 * Plain stand-in for the HyBid ad SDK (ad service, not served): a video ad; its deferred call does nothing here.
 */
public class VideoAd {
    public static void f(VideoAd target) {
    }
}
