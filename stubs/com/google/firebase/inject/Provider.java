package com.google.firebase.inject;

/**
 * Plain stand-in for Firebase's component injection (Firebase, not served here): a provider of a
 * component.
 */
public interface Provider<T> {
    T get();
}
