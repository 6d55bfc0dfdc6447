package com.google.firebase.database.collection;

/**
 * Plain stand-in for Cloud Firestore (a hosted database; not on the registry here): its sorted map of documents.
 */
public abstract class ImmutableSortedMap<K, V> {
}
