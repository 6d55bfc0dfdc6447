package com.google.internal.firebase.inappmessaging.v1.sdkserving;

/**
 * Plain stand-in for Firebase In-App Messaging (messaging service, not served here): a campaign fetch answer.
 */
public class FetchEligibleCampaignsResponse {
}
