package com.google.firebase.firestore;

/**
 * Plain stand-in for Cloud Firestore (a hosted database; not on the registry here): the load of a data bundle; its deferred call does
 * nothing here.
 */
public class LoadBundleTask {
    public static void a(LoadBundleTask task, OnProgressListener listener) {
    }
}
