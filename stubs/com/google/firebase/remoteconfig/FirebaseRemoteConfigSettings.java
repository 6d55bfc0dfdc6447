package com.google.firebase.remoteconfig;

/**
 * Plain stand-in for Firebase Remote Config's fetch settings (a hosted service, not served here):
 * the stand-in fetches nothing, so the settings hold no values.
 */
public final class FirebaseRemoteConfigSettings {
    private FirebaseRemoteConfigSettings() {
    }

    public static final class Builder {
        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
