package net.pubnative.lite.sdk.models;

/**
 * Plain stand-in for the HyBid ad SDK (ad service, not served): an ad; its info icon's click does nothing here.
 */
public class Ad {
    public static void e(net.pubnative.lite.sdk.views.PNAPIContentInfoView view, ContentInfoIconAction action, android.view.View clicked) {
    }
}
