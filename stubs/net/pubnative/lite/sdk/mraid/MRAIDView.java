package net.pubnative.lite.sdk.mraid;

import android.view.View;

/**
 * Plain stand-in for the HyBid ad SDK (ad service, not served): its MRAID ad view's listener of a
 * failed expand, and its click, which does nothing as the view shows no ad.
 */
public class MRAIDView {
    public interface OnExpandCreativeFailListener {
        void onExpandFailed();
    }

    public static void b(MRAIDView view, View clicked) {
    }
}
