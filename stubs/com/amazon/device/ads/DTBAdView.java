package com.amazon.device.ads;

import android.content.Context;
import android.webkit.WebView;

/** Plain stand-in for the Amazon APS ad SDK (ad service, not served): the view a bid's ad shows in. */
public class DTBAdView extends WebView {
    public DTBAdView(Context context) {
        super(context);
    }

    public void fetchAd(String bidInfo) {
    }

    public void cleanup() {
    }
}
