package com.google.firebase.appcheck.interop;

/**
 * Plain stand-in for Firebase App Check (sign-in service, not served here): told when the token changes.
 */
public interface AppCheckTokenListener {
    void onAppCheckTokenChanged(com.google.firebase.appcheck.AppCheckTokenResult result);
}
