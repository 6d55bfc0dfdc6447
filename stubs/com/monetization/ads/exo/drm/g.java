package com.monetization.ads.exo.drm;

/**
 * Plain stand-in for an obfuscated DRM class of the player shaded into the Yandex Mobile Ads SDK
 * (ad service, not served under this name). The stand-in holds no DRM resources to release.
 */
public final class g {
    public interface b {
        void release();

        static void b() {
        }
    }
}
