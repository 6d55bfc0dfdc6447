package com.google.firebase.firestore.auth;

import com.google.android.gms.tasks.Task;

/**
 * Plain stand-in for Firebase App Check in Firestore (sign-in service, not served here), with the continuation
 * that the merged callbacks call: it passes the finished task's token on.
 */
public final class FirebaseAppCheckTokenProvider {
    public static Object a(Task task) {
        return task.getResult();
    }
}
