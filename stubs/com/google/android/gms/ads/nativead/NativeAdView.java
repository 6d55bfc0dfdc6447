package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Plain stand-in for the Google Mobile Ads SDK (ad service): the view a native ad is shown in, with
 * the views of its assets.
 */
public class NativeAdView extends FrameLayout {
    private NativeAd nativeAd;
    private View callToActionView;
    private View headlineView;
    private View bodyView;
    private MediaView mediaView;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd ad) {
        // Only stored; the SDK view tracks impressions and clicks.
        nativeAd = ad;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
    }
}
