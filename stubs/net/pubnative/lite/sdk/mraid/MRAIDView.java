package net.pubnative.lite.sdk.mraid;

import android.view.View;

/**
 * Plain stand-in for the MRAID view of the HyBid ad SDK (ad service, not served); it shows no ad, so its click does nothing.
 */
public class MRAIDView {
    public static void b(MRAIDView view, View clicked) {
    }
}
