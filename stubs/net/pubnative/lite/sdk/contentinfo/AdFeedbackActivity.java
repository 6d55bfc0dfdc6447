package net.pubnative.lite.sdk.contentinfo;

/**
 * Plain stand-in for the HyBid ad SDK (ad service, not served): its ad feedback screen; a checked URL
 * changes nothing here.
 */
public class AdFeedbackActivity extends android.app.Activity {
    public static void a(AdFeedbackActivity activity, boolean isValid) {
    }

    public static void b(AdFeedbackActivity activity) {
    }
}
