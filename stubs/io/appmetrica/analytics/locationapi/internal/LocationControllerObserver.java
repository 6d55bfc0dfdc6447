package io.appmetrica.analytics.locationapi.internal;

/**
 * Plain stand-in for the AppMetrica analytics SDK (analytics service): told when location tracking
 * starts or stops.
 */
public interface LocationControllerObserver {
}
