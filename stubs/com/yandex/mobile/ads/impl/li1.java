package com.yandex.mobile.ads.impl;

/**
 * Plain stand-in for an obfuscated class of the Yandex Mobile Ads SDK (ad service, not served under
 * this name); its deferred call does nothing here.
 */
public class li1 {
    public static void c(li1 target, cn0 value) {
    }
}
