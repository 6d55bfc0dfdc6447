package com.yandex.mobile.ads.impl;

/**
 * Plain stand-in for an obfuscated class of the Yandex Mobile Ads SDK (ad service, not served under
 * this name): the listener types its callbacks are handed.
 */
public final class mz0 {
    public interface a_2 {
        void a(String value);
    }
}
