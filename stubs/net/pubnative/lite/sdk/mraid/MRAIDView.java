package net.pubnative.lite.sdk.mraid;

/**
 * Plain stand-in for the HyBid ad SDK (ad service, not served): its MRAID ad view's listener of a
 * failed expand.
 */
public class MRAIDView {
    public interface OnExpandCreativeFailListener {
        void onExpandFailed();
    }
}
