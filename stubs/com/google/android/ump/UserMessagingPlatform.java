package com.google.android.ump;

/**
 * Plain stand-in for Google's User Messaging Platform (ad consent service, not served here): the
 * listener of a loaded consent form.
 */
public final class UserMessagingPlatform {
    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }
}
