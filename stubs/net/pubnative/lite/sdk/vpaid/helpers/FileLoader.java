package net.pubnative.lite.sdk.vpaid.helpers;

/**
 * Plain stand-in for the video file loader of the HyBid ad SDK (ad service, not served); its
 * deferred calls do nothing here.
 */
public class FileLoader {
    public static void b(FileLoader target) {
    }

    public static void c(FileLoader target) {
    }
}
