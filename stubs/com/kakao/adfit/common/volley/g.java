package com.kakao.adfit.common.volley;

/**
 * Plain stand-in for the Kakao AdFit ad SDK (ad service, not served), under its obfuscated name:
 * the listener of a failed request.
 */
public final class g {
    public interface a_2 {
        void a(VolleyError error);
    }
}
