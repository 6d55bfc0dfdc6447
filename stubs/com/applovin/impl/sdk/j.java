package com.applovin.impl.sdk;

/**
 * Plain stand-in for a class of the AppLovin ad SDK (ad service), under its obfuscated name; its deferred call does nothing here.
 */
public class j {
    public static void a(j owner, com.applovin.sdk.AppLovinUserService.OnConsentDialogDismissListener listener, android.app.Activity activity) {
    }
}
