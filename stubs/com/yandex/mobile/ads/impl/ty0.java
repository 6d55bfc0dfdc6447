package com.yandex.mobile.ads.impl;

/**
 * Plain stand-in for an obfuscated class of the Yandex Mobile Ads SDK (ad service, not served under
 * this name). The stand-in selects nothing.
 */
public final class ty0 {
    public static boolean b(int i, int i2, int i3, int i4, int i5) {
        return false;
    }
}
