package com.yandex.mobile.ads.impl;

import android.os.Bundle;

/**
 * Plain stand-in for an obfuscated class of the Yandex Mobile Ads SDK (ad service, not served under
 * this name): a value restored from a Bundle.
 * Its factories (mt0.b, xt.b, jt0.b, ...) hand the bundle to it.
 */
public class jl {
    public final Bundle bundle;

    public jl(Bundle bundle) {
        this.bundle = bundle;
    }

    public interface a_2 {
        jl fromBundle(Bundle bundle);
    }
}
