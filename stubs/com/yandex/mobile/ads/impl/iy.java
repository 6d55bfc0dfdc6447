package com.yandex.mobile.ads.impl;

import java.lang.reflect.Constructor;

/**
 * Plain stand-in for an obfuscated class of the Yandex Mobile Ads SDK (ad service, not served under
 * this name): supplies a constructor to load an
 * optional extension with; the stand-in has no extension, so it supplies none.
 */
public final class iy {
    public static final class a_2 {
        public interface a_3 {
            Constructor a();
        }
    }

    public static Constructor e() {
        return null;
    }
}
