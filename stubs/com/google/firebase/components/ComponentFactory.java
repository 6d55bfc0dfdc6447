package com.google.firebase.components;

/**
 * Plain stand-in for Firebase's component factory (Firebase is not served here): makes a component
 * from the container.
 */
public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
