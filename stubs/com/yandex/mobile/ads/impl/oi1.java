package com.yandex.mobile.ads.impl;

/**
 * Plain stand-in for an obfuscated class of the Yandex Mobile Ads SDK (ad service, not served under
 * this name); its deferred call does nothing here.
 */
public class oi1 {
    public static void c(j6 owner, oi1 target) {
    }
}
