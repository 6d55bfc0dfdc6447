package com.google.firebase.firestore.core;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.FirebaseFirestoreSettings;
import com.google.firebase.firestore.LoadBundleTask;
import com.google.firebase.firestore.bundle.BundleReader;

import java.util.List;
import java.util.Map;

/**
 * Plain stand-in for Firebase Firestore (database service, not served here), with the callbacks
 * that the merged callbacks call: a continuation passes the finished task's result on, a success
 * listener completes its task with the result; the client's deferred calls do nothing here.
 */
public final class FirestoreClient {
    public static Object a(Task task) {
        return task.getResult();
    }

    public static void m(TaskCompletionSource source, Map result) {
        source.trySetResult(result);
    }

    public static void g(FirestoreClient client, TaskCompletionSource user, Context context, FirebaseFirestoreSettings settings) {
    }

    public static void i(FirestoreClient client, List mutations) {
    }

    public static void b(FirestoreClient client, QueryListener listener) {
    }

    public static void e(FirestoreClient client, com.google.firebase.firestore.auth.User user) {
    }

    public static void x(FirestoreClient client, BundleReader reader, LoadBundleTask task) {
    }
}
