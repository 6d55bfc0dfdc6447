package com.amazon.aps.ads.activity;

import android.app.Activity;

/**
 * Plain stand-in for the interstitial screen of the Amazon APS ad SDK (ad service, not served),
 * with the members that lib.page.core.DispatchingRunnable calls. It shows no ad.
 */
public class ApsInterstitialActivity extends Activity {
    public static int d;

    public boolean b() {
        return false;
    }
}
