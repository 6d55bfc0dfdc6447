package com.yandex.mobile.ads.impl;

/**
 * Plain stand-in for an obfuscated class of the Yandex Mobile Ads SDK (ad service, not served under
 * this name); its deferred call does nothing here.
 */
public class e31 {
    public static void d(e31 target, f31 value) {
    }
}
