package com.applovin.sdk;

/**
 * Plain stand-in for the AppLovin ad SDK (ad service, not rebuilt): the user consent service.
 */
public interface AppLovinUserService {
    interface OnConsentDialogDismissListener {
        void onDismiss();
    }
}
