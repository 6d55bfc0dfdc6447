package com.google.firebase.firestore.auth;

/**
 * Plain stand-in for Firebase Auth in Firestore (sign-in service, not served here), with the
 * continuation that the merged callbacks call: it passes the finished task's token on.
 */
public final class FirebaseAuthCredentialsProvider {
    public static Object a(FirebaseAuthCredentialsProvider provider, int counter, com.google.android.gms.tasks.Task task) {
        return task.getResult();
    }
}
