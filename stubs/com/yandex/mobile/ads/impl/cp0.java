package com.yandex.mobile.ads.impl;

/**
 * Plain stand-in for an obfuscated class of the Yandex Mobile Ads SDK (ad service, not served under
 * this name): the one-argument callback types of its ad loaders.
 */
public final class cp0 {
    public interface a {
        void invoke(Object result);
    }

    public interface a_2 {
        void invoke(Object result);
    }
}
