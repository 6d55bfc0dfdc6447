package com.kakao.adfit.common.volley;

/**
 * Plain stand-in for the Kakao AdFit ad SDK (ad service, not served): a failed request's error.
 */
public class VolleyError extends Exception {
}
