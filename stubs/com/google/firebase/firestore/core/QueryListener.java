package com.google.firebase.firestore.core;

/**
 * Plain stand-in for Cloud Firestore (a hosted database; not on the registry here): a listener on a query.
 */
public class QueryListener {
}
