package com.yandex.mobile.ads.impl;

/**
 * Plain stand-in for an obfuscated class of the Yandex Mobile Ads SDK (ad service, not served under
 * this name): hands out a new ju.
 */
public final class nd1 implements ju {
    public static ju e() {
        return new nd1();
    }
}
