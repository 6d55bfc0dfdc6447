package com.monetization.ads.common;

/**
 * Plain stand-in for the impression data of the Yandex Mobile Ads SDK (ad service, not served); no members are called.
 */
public class AdImpressionData {
}
