package com.kakao.adfit.a;

/**
 * Plain stand-in for a class of the Kakao AdFit ad SDK (ad service, not served), under its
 * obfuscated name; a failed ad request is passed over here.
 */
public class h {
    public static void y(com.kakao.adfit.common.volley.g.a_2 listener, com.kakao.adfit.common.volley.VolleyError error) {
    }
}
