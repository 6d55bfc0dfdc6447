package com.yandex.mobile.ads.impl;

import android.os.Bundle;

import java.util.Collections;
import java.util.List;

/**
 * Plain stand-in for an obfuscated class of the Yandex Mobile Ads SDK (ad service, not served under
 * this name): reads a value from a Bundle; its track selection picks no tracks here.
 */
public final class dz {
    public static List j(c parameters, int[] support, int rendererIndex, v02 group, int[] formats) {
        return Collections.emptyList();
    }

    public static class c {
    }

    public static final class g {
        public interface a_2 {
            List a(int rendererIndex, v02 group, int[] formats);
        }
    }

    public static final class d {
        public static jl b(Bundle bundle) {
            return new jl(bundle);
        }
    }
}
