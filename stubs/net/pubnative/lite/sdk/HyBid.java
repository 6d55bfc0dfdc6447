package net.pubnative.lite.sdk;

/**
 * Plain stand-in for the HyBid ad SDK (ad service, not served): its start-up, which keeps no ad
 * database to set up again here.
 */
public class HyBid {
    public static void b(android.app.Application application) {
    }
}
