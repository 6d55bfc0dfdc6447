package com.google.firebase.crashlytics.internal.breadcrumbs;

/**
 * Plain stand-in for Firebase Crashlytics (crash reporting service, not served here): where breadcrumbs come from.
 */
public interface BreadcrumbSource {
    void registerBreadcrumbHandler(BreadcrumbHandler handler);
}
