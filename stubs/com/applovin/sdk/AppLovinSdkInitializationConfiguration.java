package com.applovin.sdk;

/**
 * Plain stand-in for the AppLovin ad SDK (ad service, not rebuilt): how the SDK is started.
 */
public class AppLovinSdkInitializationConfiguration {
}
