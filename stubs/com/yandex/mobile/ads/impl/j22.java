package com.yandex.mobile.ads.impl;

/**
 * Plain stand-in for an obfuscated class of the Yandex Mobile Ads SDK (ad service, not served under
 * this name): the default set of media extractors, none here.
 */
public final class j22 {
    public static n50[] c() {
        return new n50[0];
    }
}
