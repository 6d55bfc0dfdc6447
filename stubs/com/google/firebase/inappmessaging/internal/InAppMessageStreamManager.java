package com.google.firebase.inappmessaging.internal;

import android.util.Log;

import com.google.internal.firebase.inappmessaging.v1.CampaignProto;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

/**
 * Plain stand-in for Firebase In-App Messaging (messaging service, not served here), with the stream callbacks that
 * the merged callbacks call: a flag filter and three loggers.
 */
public final class InAppMessageStreamManager {
    private static final String TAG = "FIAM.Headless";

    public static boolean z(Boolean enabled) {
        return enabled;
    }

    public static void p(Throwable error) {
        Log.w(TAG, "Campaign fetch failed", error);
    }

    public static void g(FetchEligibleCampaignsResponse response) {
        Log.d(TAG, "Fetched campaigns: " + response);
    }

    public static CampaignProto.ThickContent c(CampaignProto.ThickContent content, Boolean impressed) {
        return content;
    }

    public static void u(CampaignProto.ThickContent content, Boolean impressed) {
        Log.d(TAG, "Already impressed campaign " + content + " ? : " + impressed);
    }
}
