package com.yandex.mobile.ads.impl;

/**
 * Plain stand-in for an obfuscated class of the Yandex Mobile Ads SDK (ad service, not served under
 * this name): a loaded ad's result and the listener types it is handed to.
 */
public class tc {
    public interface a {
    }

    public interface a_2 {
    }
}
