package com.yandex.mobile.ads.impl;

import android.os.Bundle;

/**
 * Plain stand-in for an obfuscated class of the Yandex Mobile Ads SDK (ad service, not served under
 * this name): reads a value from a Bundle.
 */
public final class dz {

    public static final class d {
        public static jl b(Bundle bundle) {
            return new jl(bundle);
        }
    }
}
