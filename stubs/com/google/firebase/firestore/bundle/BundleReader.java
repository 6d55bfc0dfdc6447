package com.google.firebase.firestore.bundle;

/**
 * Plain stand-in for Cloud Firestore (a hosted database; not on the registry here): reads a data bundle.
 */
public class BundleReader {
}
