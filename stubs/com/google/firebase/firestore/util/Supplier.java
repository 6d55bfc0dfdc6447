package com.google.firebase.firestore.util;

/**
 * Plain stand-in for Cloud Firestore (a hosted database; not on the registry here): a deferred value.
 */
public interface Supplier<T> {
    T get();
}
