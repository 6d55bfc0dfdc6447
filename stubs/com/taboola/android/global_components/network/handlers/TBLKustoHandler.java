// Stand-in for the Taboola SDK (ad service, no registry serves it): only the members this project calls.
package com.taboola.android.global_components.network.handlers;

import com.taboola.lightnetwork.protocols.http.HttpManager;

/** Sends diagnostic events to Taboola's Kusto service, which is not reached here: nothing is sent. */
public class TBLKustoHandler {
    public void sendEventToKusto(Object event, HttpManager.NetworkResponse response) {
    }
}
