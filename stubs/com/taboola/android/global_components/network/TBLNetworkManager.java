// Stand-in for the Taboola SDK (ad service, no registry serves it): only the members this project calls.
package com.taboola.android.global_components.network;

import android.content.Context;

import com.taboola.android.global_components.network.handlers.TBLKibanaHandler;
import com.taboola.android.global_components.network.handlers.TBLKustoHandler;
import com.taboola.android.global_components.network.handlers.TBLPixelHandler;
import com.taboola.android.global_components.network.handlers.TBLTrackingHandler;

import lib.page.core.SessionHolder;

/** Holds the handlers that talk to Taboola's servers. */
public class TBLNetworkManager {
    private final TBLKustoHandler kustoHandler = new TBLKustoHandler();
    private final TBLKibanaHandler kibanaHandler = new TBLKibanaHandler();
    private final TBLTrackingHandler trackingHandler = new TBLTrackingHandler();
    private final TBLPixelHandler pixelHandler = new TBLPixelHandler();

    public TBLNetworkManager(Context context, SessionHolder sessionHolder) {
    }

    public TBLKustoHandler getKustoHandler() {
        return kustoHandler;
    }

    public TBLKibanaHandler getKibanaHandler() {
        return kibanaHandler;
    }

    public TBLTrackingHandler getTrackingHandler() {
        return trackingHandler;
    }

    public TBLPixelHandler getPixelHandler() {
        return pixelHandler;
    }
}
