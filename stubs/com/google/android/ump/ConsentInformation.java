package com.google.android.ump;

/**
 * Plain stand-in for Google's User Messaging Platform (ad consent service, not served here).
 */
public interface ConsentInformation {
    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
