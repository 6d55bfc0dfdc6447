package com.google.firebase.remoteconfig.internal;

/**
 * Plain stand-in for Firebase Remote Config (hosted service, not served here): a set of fetched
 * values.
 */
public class ConfigContainer {
}
