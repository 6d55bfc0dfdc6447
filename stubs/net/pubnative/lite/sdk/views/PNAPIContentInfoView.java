package net.pubnative.lite.sdk.views;

/**
 * Plain stand-in for the HyBid ad SDK (ad service, not served): the ad's info icon view.
 */
public class PNAPIContentInfoView extends android.widget.FrameLayout {
    public PNAPIContentInfoView(android.content.Context context) {
        super(context);
    }
}
