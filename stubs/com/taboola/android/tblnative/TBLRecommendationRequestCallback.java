// Stand-in for the Taboola SDK (ad service, no registry serves it): only the members this project calls.
package com.taboola.android.tblnative;

import org.json.JSONObject;

/** Told the outcome of one recommendations request. */
public interface TBLRecommendationRequestCallback {
    void onRecommendationsFetched(JSONObject response);

    void onRecommendationsFailed(Throwable throwable);
}
