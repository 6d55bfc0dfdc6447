package com.google.firebase.firestore.local;

/**
 * Plain stand-in for Cloud Firestore (a hosted database; not on the registry here): a query's target.
 */
public final class TargetData {
}
