package lib.page.core;

import android.content.Context;
import android.os.Handler;

import com.taboola.android.global_components.advertisingid.TBLAdvertisingIdInfo;
import com.taboola.android.global_components.network.TBLNetworkManager;
import com.taboola.android.tblnative.TBLNativeUnit;
import com.taboola.android.tblnative.TBLRecommendationRequestCallback;

import org.json.JSONObject;

/**
 * What the native integration's requests share: the SDK parts that the device-data request reads,
 * and the tracking and answering of recommendation requests.
 */
public final class KibanaRequestDeps {
    public final String tag = KibanaRequestDeps.class.getSimpleName();
    public final Context context;
    public final TBLAdvertisingIdInfo tblAdvertisingIdInfo;
    public final NativeGlobalEps nativeGlobalEps;
    public final ConfigManager configManager;
    public final TBLNetworkManager globalComponentsWrapper;
    public final RequestTimeouts requestTracker = new RequestTimeouts();

    public KibanaRequestDeps(Context context, TBLAdvertisingIdInfo advertisingIdInfo, NativeGlobalEps nativeGlobalEps,
                             ConfigManager configManager, TBLNetworkManager networkManager) {
        this.context = context;
        this.tblAdvertisingIdInfo = advertisingIdInfo;
        this.nativeGlobalEps = nativeGlobalEps;
        this.configManager = configManager;
        this.globalComponentsWrapper = networkManager;
    }

    /** A request's timeout is posted on its handler with the request url as token. */
    public static final class RequestTimeouts {
        public void finish(Handler handler, String url) {
            // Handler tokens match by identity, so pass the same String instance that posted the
            // timeout, not an equal copy. Every other callback or message posted with that token
            // is removed too.
            handler.removeCallbacksAndMessages(url);
        }
    }

    public static void notifyFailure(TBLRecommendationRequestCallback callback, Throwable throwable) {
        callback.onRecommendationsFailed(throwable);
    }

    /** Hands the parsed answer to the callback; text that is not a JSON object throws. */
    public static void handleResponse(KibanaRequestDeps owner, String message, String requestId,
                                      TBLRecommendationRequestCallback callback, TBLNativeUnit unit, Handler handler)
            throws Exception {
        // Parsing comes first, so when it throws, the callback has heard nothing.
        callback.onRecommendationsFetched(new JSONObject(message));
    }
}
