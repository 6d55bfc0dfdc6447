package com.yandex.mobile.ads.impl;

/**
 * Plain stand-in for an obfuscated class of the Yandex Mobile Ads SDK (ad service, not served under
 * this name): makes the media extractors of its video player.
 */
public interface r50 {
    n50[] a();
}
