package com.kakao.adfit.l;

/**
 * Plain stand-in for a class of the Kakao AdFit ad SDK (ad service), under its name in
 * the SDK's build; its deferred call does nothing here.
 */
public class e0 {
    public static void c(android.view.View view) {
    }
}
