package com.yandex.mobile.ads.impl;

/**
 * Plain stand-in for an obfuscated class of the Yandex Mobile Ads SDK (ad service, not served under
 * this name); its deferred call does nothing here.
 */
public class g21 {
    public static void b(g21 target, com.monetization.ads.common.AdImpressionData data) {
    }
}
