package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Plain stand-in for the Google Mobile Ads SDK (AdMob, an ad service that is not rebuilt here):
 * its start-up finishes at once, with no ad network behind it.
 */
public final class MobileAds {
    private MobileAds() {
    }

    /**
     * Completes synchronously, unlike the real SDK.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new InitializationStatus());
    }
}
