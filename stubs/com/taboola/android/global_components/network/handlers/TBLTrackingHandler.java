// Stand-in for the Taboola SDK (ad service, no registry serves it): only the members this project calls.
package com.taboola.android.global_components.network.handlers;

import android.content.Context;

/** Reports user actions to Taboola's servers, which are not reached here: nothing is sent. */
public class TBLTrackingHandler {
    public void reportPreClick(Context context, String publisherName, String itemUrl, String integration) {
    }
}
