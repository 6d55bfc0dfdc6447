package com.monetization.ads.exo.offline;

/**
 * Plain stand-in for an obfuscated download class of the player shaded into the Yandex Mobile Ads
 * SDK (ad service, not served under this name); nothing is downloaded, so its progress goes nowhere.
 */
public final class e {
    public static void a(e target, long contentLength, long bytesDownloaded, long percent) {
    }
}
