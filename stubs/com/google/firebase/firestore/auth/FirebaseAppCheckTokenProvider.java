package com.google.firebase.firestore.auth;

import com.google.android.gms.tasks.Task;

/**
 * Plain stand-in for Firebase App Check in Firestore (sign-in service, not served here), with the continuation
 * that the merged callbacks call: it passes the finished task's token on. A changed token is not
 * handed to a server here.
 */
public final class FirebaseAppCheckTokenProvider {
    public static Object a(Task task) {
        return task.getResult();
    }

    public static void b(FirebaseAppCheckTokenProvider provider, com.google.firebase.inject.Provider appCheck) {
    }

    public static void c(FirebaseAppCheckTokenProvider provider, com.google.firebase.appcheck.AppCheckTokenResult result) {
    }
}
