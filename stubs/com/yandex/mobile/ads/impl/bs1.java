package com.yandex.mobile.ads.impl;

/**
 * Plain stand-in for an obfuscated class of the Yandex Mobile Ads SDK (ad service, not served under
 * this name). The stand-in SDK has nothing to do once initialised.
 */
public final class bs1 {
    public static void b() {
    }
}
