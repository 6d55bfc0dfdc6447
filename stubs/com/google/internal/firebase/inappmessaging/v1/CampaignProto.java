package com.google.internal.firebase.inappmessaging.v1;

/**
 * Plain stand-in for Firebase In-App Messaging (messaging service, not served here): the campaign messages.
 */
public final class CampaignProto {
    public static class ThickContent {
    }
}
