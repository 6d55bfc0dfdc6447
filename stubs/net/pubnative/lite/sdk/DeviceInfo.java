package net.pubnative.lite.sdk;

/**
 * Plain stand-in for the HyBid ad SDK (ad service, not served): the device's details; an advertising id is not kept here.
 */
public class DeviceInfo {
    public static void a(DeviceInfo info, String id, Boolean limitTracking) {
    }
}
