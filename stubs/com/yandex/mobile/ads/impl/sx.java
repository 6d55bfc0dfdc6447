package com.yandex.mobile.ads.impl;

import java.util.List;

/**
 * Plain stand-in for an obfuscated class of the Yandex Mobile Ads SDK (ad service, not served under
 * this name): wraps a do_. Its callbacks for a loaded ad do nothing here.
 */
public final class sx {
    public final do_ value;

    public sx(do_ value) {
        this.value = value;
    }

    public static void R(tc.a_2 listener, int kind, tc result) {
    }

    public static void W(tc.a_2 listener, ex request, tc result) {
    }

    public static void y(tc.a_2 listener, w12 request, tc result) {
    }

    public static void P(tc.a listener, gp0 request, lt0 params, tc result) {
    }

    public static void D(tc.a_2 listener, ex request, tc result) {
    }

    public static void B(tc.a_2 listener, xd1 request, tc result) {
    }

    public static void U(tc.a_2 listener, List requests, tc result) {
    }
}
