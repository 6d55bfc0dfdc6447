package com.kakao.adfit.ads.na;

/**
 * Plain stand-in for a class of the Kakao AdFit ad SDK (ad service, not served), under the name
 * the code gives it; its deferred call does nothing here.
 */
public class a_2$b {
    public static void c(AdFitNativeAdLoader.AdLoadListener listener) {
    }
}
