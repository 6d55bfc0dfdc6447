package com.kakao.adfit.ads.na;

/**
 * Plain stand-in for the native ad loader of the Kakao AdFit ad SDK (ad service, not served):
 * only the listener type that the code names.
 */
public class AdFitNativeAdLoader {
    public interface AdLoadListener {
    }
}
