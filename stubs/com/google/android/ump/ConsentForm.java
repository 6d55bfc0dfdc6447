package com.google.android.ump;

/**
 * Plain stand-in for Google's User Messaging Platform (ad consent service, not served here): a
 * loaded consent form. No consent is asked here, so showing it dismisses it at once, without error.
 */
public class ConsentForm {
    public void show(android.app.Activity activity, OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
