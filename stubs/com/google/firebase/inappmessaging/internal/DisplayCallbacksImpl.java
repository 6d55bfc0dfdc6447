package com.google.firebase.inappmessaging.internal;

/**
 * Plain stand-in for Firebase In-App Messaging (messaging service, not served here): the callbacks of a shown message;
 * a failed task passes its error on, and the message's impression is not logged here.
 */
public class DisplayCallbacksImpl {
    public static Object c(com.google.android.gms.tasks.TaskCompletionSource source, Throwable error) {
        source.trySetException(error instanceof Exception ? (Exception) error : new Exception(error));
        return null;
    }

    public static void e(DisplayCallbacksImpl callbacks) {
    }
}
