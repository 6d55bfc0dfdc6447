package net.pubnative.lite.sdk.vpaid.helpers;

/**
 * Plain stand-in for the video file loader of the HyBid ad SDK (ad service, not served); its
 * deferred call does nothing here.
 */
public class FileLoader {
    public static void c(FileLoader target) {
    }
}
