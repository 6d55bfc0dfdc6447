package com.google.firebase.firestore.remote;

/**
 * Plain stand-in for Cloud Firestore (a hosted database; not on the registry here): a change from the server.
 */
public final class RemoteEvent {
}
