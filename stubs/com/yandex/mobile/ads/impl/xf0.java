package com.yandex.mobile.ads.impl;

/**
 * Plain stand-in for an obfuscated class of the Yandex Mobile Ads SDK (ad service, not served under
 * this name): a predicate over five ints (a version and four ids).
 * The stand-in selects nothing.
 */
public final class xf0 {
    public interface a_2 {
        boolean a(int i, int i2, int i3, int i4, int i5);
    }

    public static boolean c(int i, int i2, int i3, int i4, int i5) {
        return false;
    }
}
