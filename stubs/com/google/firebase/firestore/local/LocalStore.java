package com.google.firebase.firestore.local;

/**
 * Plain stand-in for Cloud Firestore (a hosted database; not on the registry here): its local store, which holds nothing here, so its
 * deferred reads and writes find and change nothing.
 */
public final class LocalStore {
    public static Object h(LocalStore store, com.google.firebase.database.collection.ImmutableSortedMap documents, TargetData target) {
        return null;
    }

    public static Object p(LocalStore store, com.google.firebase.firestore.remote.RemoteEvent event, com.google.firebase.firestore.model.SnapshotVersion version) {
        return null;
    }

    public static Object q(LocalStore store, int targetId) {
        return null;
    }
}
