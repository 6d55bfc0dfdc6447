package net.pubnative.lite.sdk.prefs;

/**
 * Plain stand-in for the HyBid ad SDK (ad service, not served): its impression counts, of which none are kept
 * here.
 */
public class SessionImpressionPrefs {
    public void nukePrefs() {
    }
}
