package com.google.firebase.remoteconfig;

/**
 * Plain stand-in for Remote Config's component registrar (Firebase is not served here): its factory
 * hands out the Remote Config stand-in.
 */
public final class RemoteConfigRegistrar {
    public static Object a(com.google.firebase.components.ComponentContainer container) {
        return FirebaseRemoteConfig.getInstance();
    }
}
