/*
 * Network response callback that only logs. A success logs the response and a failure logs the
 * error, both at info level under one fixed tag.
 */
package lib.page.core;

import com.taboola.lightnetwork.protocols.http.HttpError;
import com.taboola.lightnetwork.protocols.http.HttpManager;
import com.taboola.lightnetwork.protocols.http.HttpResponse;

public final class TblanrFetchHandler implements HttpManager.NetworkResponse {
    private static final String TAG = "cj4";

    @Override
    public final void onResponse(HttpResponse response) {
        // The response is turned into text by string concatenation, which uses its toString.
        Logger.i(TAG, "TBLANRHandler | reportSuccessToKusto() | Fetch success, response: " + response);
    }

    @Override
    public final void onError(HttpError errorMsg) {
        Logger.i(TAG, "TBLANRHandler | reportFailureToKusto() | Fetch failure, error: " + errorMsg);
    }
}
