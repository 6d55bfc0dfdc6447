package com.google.firebase.appcheck;

/**
 * Plain stand-in for Firebase App Check (sign-in service, not served here): a token, or the error that came instead.
 */
public abstract class AppCheckTokenResult {
    public abstract String getToken();
}
