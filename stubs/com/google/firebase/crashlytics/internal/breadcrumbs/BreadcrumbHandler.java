package com.google.firebase.crashlytics.internal.breadcrumbs;

/**
 * Plain stand-in for Firebase Crashlytics (crash reporting service, not served here): takes the breadcrumbs.
 */
public interface BreadcrumbHandler {
    void handleBreadcrumb(String breadcrumb);
}
