package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.ResponseInfo;

/** Plain stand-in for the Google Mobile Ads SDK (ad service): one loaded native ad. */
public abstract class NativeAd {
    public abstract ResponseInfo getResponseInfo();

    public abstract void destroy();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
