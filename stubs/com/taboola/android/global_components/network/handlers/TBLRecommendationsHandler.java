// Stand-in for the Taboola SDK (ad service, no registry serves it): only the members this project calls.
package com.taboola.android.global_components.network.handlers;

import android.os.Handler;

import com.taboola.lightnetwork.protocols.http.HttpError;
import com.taboola.lightnetwork.protocols.http.HttpResponse;

import lib.page.core.MonitorHelper;

/** Fetches recommendations and notifies clicks; Taboola's servers are not reached here. */
public class TBLRecommendationsHandler {
    public interface RecommendationsResponse {
        void onResponse(HttpResponse response, String url);

        void onError(HttpError error, String url);
    }

    public void onNotifyClick(Handler handler, MonitorHelper monitorHelper, String overrideBaseUrl, String publisherName,
                              String apiKey, String requestId, String type, String itemId) {
    }
}
