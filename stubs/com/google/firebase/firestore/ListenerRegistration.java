package com.google.firebase.firestore;

/**
 * Plain stand-in for Cloud Firestore's listener handle (a hosted database service, not served
 * here): removing it stops its listener.
 */
public interface ListenerRegistration {
    void remove();
}
