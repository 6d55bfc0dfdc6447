/*
 * Handles the result of one recommendations request. On error and on response alike, the request
 * is first marked finished in the owner's tracker for this handler and URL, then the outcome is
 * reported. A response body goes to the owner's handleResponse with the request id, callback, unit
 * and handler. An exception thrown there is turned into a failure on the same callback, like an
 * HTTP error.
 */
package lib.page.core;

import android.os.Handler;

import com.taboola.android.global_components.network.handlers.TBLRecommendationsHandler;
import com.taboola.android.tblnative.TBLNativeUnit;
import com.taboola.android.tblnative.TBLRecommendationRequestCallback;
import com.taboola.lightnetwork.protocols.http.HttpError;
import com.taboola.lightnetwork.protocols.http.HttpResponse;

public final class RecommendationResponseListener implements TBLRecommendationsHandler.RecommendationsResponse {
    public final KibanaRequestDeps owner;
    public final Handler handler;
    public final String requestId;
    public final TBLRecommendationRequestCallback callback;
    public final TBLNativeUnit unit;

    public RecommendationResponseListener(KibanaRequestDeps owner, Handler handler, String requestId, TBLRecommendationRequestCallback callback, TBLNativeUnit unit) {
        this.owner = owner;
        this.handler = handler;
        this.requestId = requestId;
        this.callback = callback;
        this.unit = unit;
    }

    @Override
    public final void onError(HttpError httpError, String url) {
        // Finishing comes before the failure callback, so the tracker is updated even if the
        // callback throws.
        this.owner.requestTracker.finish(this.handler, url);
        // Only the error's string form survives; the HttpError object is not passed on.
        KibanaRequestDeps.notifyFailure(this.callback, new Throwable(httpError.toString()));
    }

    @Override
    public final void onResponse(HttpResponse httpResponse, String url) {
        KibanaRequestDeps kibanaRequestDeps = this.owner;
        Logger.debug(kibanaRequestDeps.tag, "request url : " + url);
        kibanaRequestDeps.requestTracker.finish(this.handler, url);
        try {
            // The raw message text of the response is what gets parsed, together with the request
            // id and unit needed to match the results.
            KibanaRequestDeps.handleResponse(this.owner, httpResponse.mMessage, this.requestId, this.callback, this.unit, this.handler);
        } catch (Exception e) {
            // Only the message is kept, so the original exception type and stack trace are lost,
            // and a null message yields a Throwable with none.
            KibanaRequestDeps.notifyFailure(this.callback, new Throwable(e.getMessage()));
        }
    }
}
