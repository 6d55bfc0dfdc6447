// Stand-in for the Taboola SDK (ad service, no registry serves it): only the members this project calls.
package com.taboola.android.global_components.network.handlers;

import android.os.Handler;

import java.util.List;

import lib.page.core.MonitorHelper;

/** Fires an item's tracking pixels at Taboola's servers, which are not reached here: nothing is sent. */
public class TBLPixelHandler {
    public void sendTrackingPixel(Handler handler, MonitorHelper monitorHelper, List<String> pixelUrls, String type) {
    }
}
