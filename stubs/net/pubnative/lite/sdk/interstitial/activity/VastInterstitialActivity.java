package net.pubnative.lite.sdk.interstitial.activity;

/**
 * Plain stand-in for the HyBid ad SDK (ad service, not served): its video ad screen; its deferred call
 * does nothing here.
 */
public class VastInterstitialActivity extends android.app.Activity {
    public static void c(VastInterstitialActivity activity) {
    }
}
