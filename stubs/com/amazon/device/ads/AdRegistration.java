package com.amazon.device.ads;

import android.content.Context;

/**
 * Plain stand-in for the Amazon APS ad SDK (ad service, not served): its set-up calls are taken
 * and no ad network stands behind them.
 */
public final class AdRegistration {
    private static final AdRegistration INSTANCE = new AdRegistration();

    private AdRegistration() {
    }

    public static AdRegistration getInstance(String appKey, Context context) {
        return INSTANCE;
    }

    public static void setAdNetworkInfo(DTBAdNetworkInfo info) {
    }

    public static void setMRAIDSupportedVersions(String[] versions) {
    }

    public static void setMRAIDPolicy(MRAIDPolicy policy) {
    }
}
