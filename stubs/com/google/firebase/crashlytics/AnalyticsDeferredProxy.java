package com.google.firebase.crashlytics;

/**
 * Plain stand-in for Firebase Crashlytics (crash reporting service, not served here): its link to an analytics SDK, which is not
 * there, so no breadcrumbs come.
 */
public class AnalyticsDeferredProxy {
    public static void c(AnalyticsDeferredProxy proxy, com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler handler) {
    }
}
