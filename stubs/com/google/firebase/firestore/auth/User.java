package com.google.firebase.firestore.auth;

/**
 * Plain stand-in for Cloud Firestore (a hosted database; not on the registry here): the signed-in user of a client.
 */
public class User {
}
