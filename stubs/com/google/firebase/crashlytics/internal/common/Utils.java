package com.google.firebase.crashlytics.internal.common;

/**
 * Plain stand-in for Firebase Crashlytics (crash reporting service, not served here): of its task helpers, the continuation that
 * completes a task with the first of two tasks to finish.
 */
public final class Utils {
    public static Object d(com.google.android.gms.tasks.TaskCompletionSource result, com.google.android.gms.tasks.Task task) {
        if (task.isSuccessful()) {
            result.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            result.trySetException(task.getException());
        }
        return null;
    }
}
