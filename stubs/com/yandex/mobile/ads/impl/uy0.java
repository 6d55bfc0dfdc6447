package com.yandex.mobile.ads.impl;

/**
 * Plain stand-in for an obfuscated class of the Yandex Mobile Ads SDK (ad service, not served under
 * this name): passes the value on.
 */
public final class uy0 {
    public static Object b(s02 value) {
        return value;
    }
}
