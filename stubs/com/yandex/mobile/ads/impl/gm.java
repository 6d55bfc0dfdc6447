package com.yandex.mobile.ads.impl;

/**
 * Plain stand-in for an obfuscated class of the Yandex Mobile Ads SDK (ad service, not served under
 * this name): the listener of a download's progress.
 */
public final class gm {
    public interface a_2 {
        void a(long contentLength, long bytesDownloaded, long percent);
    }
}
