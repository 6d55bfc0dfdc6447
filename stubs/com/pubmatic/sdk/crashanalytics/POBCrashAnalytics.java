package com.pubmatic.sdk.crashanalytics;

/**
 * Plain stand-in for a class of the PubMatic ad SDK (ad service), under its name in
 * the SDK's build; its deferred call does nothing here.
 */
public class POBCrashAnalytics {
    public static class POBCrashReporterListenerImpl {
        public static void c(POBCrashReporterListenerImpl target) {
        }
    }
}
