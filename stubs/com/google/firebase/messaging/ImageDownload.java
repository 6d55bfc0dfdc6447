package com.google.firebase.messaging;

/**
 * Plain stand-in for Firebase Cloud Messaging's image download (messaging service, not served
 * here); its deferred call does nothing here.
 */
public class ImageDownload {
    public static void a(ImageDownload download, com.google.android.gms.tasks.TaskCompletionSource source) {
    }
}
