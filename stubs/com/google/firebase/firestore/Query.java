package com.google.firebase.firestore;

/**
 * Plain stand-in for Cloud Firestore (a hosted database; not on the registry here): a query, with
 * the continuation that passes the finished task's result on.
 */
public class Query {
    public static Object b(Query query, com.google.android.gms.tasks.Task task) {
        return task.getResult();
    }
}
