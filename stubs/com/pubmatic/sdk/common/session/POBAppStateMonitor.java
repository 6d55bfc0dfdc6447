package com.pubmatic.sdk.common.session;

/**
 * Plain stand-in for a class of the PubMatic ad SDK (ad service), under its name in
 * the SDK's build; its deferred call does nothing here.
 */
public class POBAppStateMonitor {
    public static void d(POBAppStateMonitor target) {
    }
}
