package io.appmetrica.analytics.coreapi.internal.backport;

/**
 * Plain stand-in for the AppMetrica analytics SDK (analytics service): a function that may throw.
 */
public interface FunctionWithThrowable<I, O> {
    O apply(I input) throws Throwable;
}
