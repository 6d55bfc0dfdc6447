package com.mobwith.adapters;

/**
 * Plain stand-in for the Mobwith ad SDK (ad service, not served): its ad adapter; a click on its
 * ad does nothing here.
 */
public class JsonAdapter {
    public static void d(JsonAdapter adapter, String url, android.view.View clicked) {
    }
}
