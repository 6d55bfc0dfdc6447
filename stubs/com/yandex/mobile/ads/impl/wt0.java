package com.yandex.mobile.ads.impl;

/**
 * Plain stand-in for an obfuscated class of the Yandex Mobile Ads SDK (ad service, not served under
 * this name); its deferred call does nothing here.
 */
public class wt0 {
    public static class a_2 {
        public static void b(a_2 owner, wt0 loader, gp0 request, lt0 params) {
        }
    }
}
