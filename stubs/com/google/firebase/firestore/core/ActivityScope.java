package com.google.firebase.firestore.core;

import android.app.Activity;

/**
 * Plain stand-in for Cloud Firestore (a hosted database; not on the registry here): listeners
 * scoped to an activity. No listener is ever scoped here, so its deferred call does nothing.
 */
public class ActivityScope {
    public static void a(Activity activity, Runnable callback) {
    }
}
