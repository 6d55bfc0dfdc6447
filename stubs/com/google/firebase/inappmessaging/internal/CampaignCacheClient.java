package com.google.firebase.inappmessaging.internal;

/**
 * Plain stand-in for Firebase In-App Messaging (messaging service, not served here): its campaign cache, which keeps
 * nothing here.
 */
public class CampaignCacheClient {
    public static void b(CampaignCacheClient client, com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse response) {
    }

    public static boolean c(CampaignCacheClient client, com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse response) {
        return false;
    }
}
