package com.applovin.impl.sdk.utils;

/**
 * Plain stand-in for the AppLovin ad SDK (ad service, not rebuilt): its image view helper; its deferred calls do nothing
 * here.
 */
public class ImageViewUtils {
    public static void e(android.net.Uri uri, android.widget.ImageView view) {
    }

    public static void h(com.applovin.impl.sdk.k sdk, android.graphics.Bitmap bitmap, android.widget.ImageView view) {
    }
}
