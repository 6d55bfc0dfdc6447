package com.google.firebase.components;

/**
 * Plain stand-in for Firebase's component container (Firebase is not served here): hands out the
 * components that were registered.
 */
public interface ComponentContainer {
    <T> T get(Class<T> type);
}
