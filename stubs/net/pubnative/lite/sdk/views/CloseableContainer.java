package net.pubnative.lite.sdk.views;

import android.view.View;

/**
 * Plain stand-in for the closeable ad container of the HyBid ad SDK (ad service, not served); its close click does nothing here.
 */
public class CloseableContainer {
    public static void a(CloseableContainer container, View clicked) {
    }
}
