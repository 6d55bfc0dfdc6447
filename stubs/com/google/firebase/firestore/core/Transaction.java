package com.google.firebase.firestore.core;

import com.google.android.gms.tasks.Task;

/**
 * Plain stand-in for Firebase Firestore (database service, not served here), with the continuation that the
 * merged callbacks call: it passes the finished task's result on.
 */
public final class Transaction {
    public static Object a(Task task) {
        return task.getResult();
    }

    public static Object b(Transaction transaction, Task task) {
        return task.getResult();
    }
}
