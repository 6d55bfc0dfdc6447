package net.pubnative.lite.sdk.db;

/**
 * Plain stand-in for the HyBid ad SDK (ad service, not served): told when its database is reset.
 */
public interface OnDatabaseResetListener {
    void onDatabaseReset();
}
