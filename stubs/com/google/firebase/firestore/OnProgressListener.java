package com.google.firebase.firestore;

/**
 * Plain stand-in for Cloud Firestore (a hosted database; not on the registry here): told of a bundle load's progress.
 */
public interface OnProgressListener<T> {
    void onProgress(T progress);
}
