package net.pubnative.lite.sdk.vpaid;

/**
 * Plain stand-in for the HyBid ad SDK (ad service, not served): told when the close button shows.
 */
public interface CloseButtonListener {
    void onCloseButtonVisible();
}
