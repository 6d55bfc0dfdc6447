package com.google.firebase.firestore;

/**
 * Plain stand-in for Cloud Firestore's settings (a hosted database; not on the registry here).
 */
public final class FirebaseFirestoreSettings {
}
