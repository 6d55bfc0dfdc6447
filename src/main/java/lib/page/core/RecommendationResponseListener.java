package lib.page.core;

import android.os.Handler;

import com.taboola.android.global_components.network.handlers.TBLRecommendationsHandler;
import com.taboola.android.tblnative.TBLNativeUnit;
import com.taboola.android.tblnative.TBLRecommendationRequestCallback;
import com.taboola.lightnetwork.protocols.http.HttpError;
import com.taboola.lightnetwork.protocols.http.HttpResponse;

/**
 * Bridges one recommendations request to its callback. Both outcomes first mark the request
 * finished in the tracker, then report.
 */
public final class RecommendationResponseListener implements TBLRecommendationsHandler.RecommendationsResponse {
    public final KibanaRequestDeps owner;
    public final Handler handler;
    public final String requestId;
    public final TBLRecommendationRequestCallback callback;
    public final TBLNativeUnit unit;

    public RecommendationResponseListener(KibanaRequestDeps kibanaRequestDeps, Handler handler, String str, TBLRecommendationRequestCallback tBLRecommendationRequestCallback, TBLNativeUnit tBLNativeUnit) {
        this.owner = kibanaRequestDeps;
        this.handler = handler;
        this.requestId = str;
        this.callback = tBLRecommendationRequestCallback;
        this.unit = tBLNativeUnit;
    }

    @Override
    public final void onError(HttpError httpError, String str) {
        this.owner.requestTracker.finish(this.handler, str);
        // Only the error's text reaches the callback, not the HttpError itself.
        Throwable th = new Throwable(httpError.toString());
        KibanaRequestDeps.notifyFailure(this.callback, th);
    }

    @Override
    public final void onResponse(HttpResponse httpResponse, String str) {
        KibanaRequestDeps kibanaRequestDeps = this.owner;
        Logger.debug(kibanaRequestDeps.tag, "request url : " + str);
        // Finished before handling, so the tracker is cleared even if handling throws.
        kibanaRequestDeps.requestTracker.finish(this.handler, str);
        try {
            KibanaRequestDeps.handleResponse(this.owner, httpResponse.mMessage, this.requestId, this.callback, this.unit, this.handler);
        } catch (Exception e) {
            // Any exception while handling is reported as a failure that keeps only its message,
            // not its type or stack trace.
            Throwable th = new Throwable(e.getMessage());
            KibanaRequestDeps.notifyFailure(this.callback, th);
        }
    }
}
