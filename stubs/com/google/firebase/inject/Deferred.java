package com.google.firebase.inject;

/**
 * Plain stand-in for Firebase's component injection (Firebase, not served here): a component that
 * may come later, and the handler that is called once it does.
 */
public interface Deferred<T> {
    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }
}
