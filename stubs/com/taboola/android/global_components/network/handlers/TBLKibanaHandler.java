// Stand-in for the Taboola SDK (ad service, no registry serves it): only the members this project calls.
package com.taboola.android.global_components.network.handlers;

import org.json.JSONObject;

/** Sends events to Taboola's Kibana service, which is not reached here: nothing is sent. */
public class TBLKibanaHandler {
    public void sendEvent(JSONObject event) {
    }
}
