package net.pubnative.lite.sdk.rewarded.activity;

/**
 * Plain stand-in for the HyBid ad SDK (ad service, not served): its rewarded video screen, which
 * shows no video here.
 */
public class VastRewardedActivity extends android.app.Activity {
    public static void c(VastRewardedActivity activity) {
    }
}
