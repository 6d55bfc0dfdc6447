package com.yandex.mobile.ads.impl;

/**
 * Plain stand-in for an obfuscated class of the Yandex Mobile Ads SDK (ad service, not served under
 * this name): wraps a do_.
 */
public final class sx {
    public final do_ value;

    public sx(do_ value) {
        this.value = value;
    }
}
