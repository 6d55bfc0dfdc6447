package com.google.firebase.firestore.model;

/**
 * Plain stand-in for Cloud Firestore (a hosted database; not on the registry here): a snapshot's version.
 */
public final class SnapshotVersion {
}
