/*
 * Builds a one-off JSON report of device and SDK setup when run and hands it to the Kibana
 * handler's sendEvent. Its inputs come from the deps holder plus the publisher id and API key
 * given at construction. The body carries a UTC timestamp, the advertising id or a fallback, the
 * publisher's setting flags, optional API params and the current config.
 */
package lib.page.core;

import android.content.Context;
import android.text.TextUtils;

import com.taboola.android.global_components.advertisingid.TBLAdvertisingIdInfo;
import com.taboola.android.global_components.network.handlers.TBLKibanaHandler;
import com.taboola.android.utils.TBLSdkDetailsHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public final class KibanaDeviceDataRunnable implements Runnable {
    public final String publisherId;
    public final String apiKey;
    public final KibanaRequestDeps deps;

    public KibanaDeviceDataRunnable(final KibanaRequestDeps deps,
                                    final String publisherId,
                                    final String apiKey) {
        this.deps = deps;
        this.publisherId = publisherId;
        this.apiKey = apiKey;
    }

    @Override
    public final void run() {
        final String realTimeStamp = String.valueOf(System.currentTimeMillis());

        // deps
        final TBLAdvertisingIdInfo tblAdvertisingIdInfo = deps.tblAdvertisingIdInfo;
        final Context context = deps.context;
        final NativeGlobalEps nativeGlobalEps = deps.nativeGlobalEps;
        final ConfigManager configManager = deps.configManager;
        // The log tag is the simple name of KibanaRequestDeps, not of this class.
        final String TAG = KibanaRequestDeps.class.getSimpleName();

        final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        // The pattern writes a literal Z, so the zone must be UTC for that suffix to be true; a
        // time of 00:00:09.500 UTC is written with T00:00:09.500Z at its end.
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));

        TBLKibanaHandler kibanaHandler = deps.globalComponentsWrapper.getKibanaHandler();

        // The body built below is what the event sends.
        JSONObject jsonObject = new JSONObject();

        // A JSONException from any put is logged, and the object is still sent below with only the
        // keys added before the failure.
        try {
            final JSONObject jsonBody = jsonObject;

            final String timeStamp = formatter.format(new Date());
            final String deviceId = tblAdvertisingIdInfo.b();
            // A null or empty advertising id is reported as the string undefined.
            final String deviceIdIfAvailable = TextUtils.isEmpty(deviceId) ? "undefined" : deviceId;

            String tag = null;
            jsonBody.put("additional_data", TBLSdkDetailsHelper.createSdkDetailsJSON(context, null, "Taboola Android SDK - API", nativeGlobalEps.publisherName, tag));
            jsonBody.put("device", deviceIdIfAvailable);
            jsonBody.put("PublisherId", publisherId);
            jsonBody.put("apiKey", apiKey);
            jsonBody.put("timestamp", timeStamp);
            jsonBody.put("event", "mobileInit");
            jsonBody.put("mShouldAllowNonOrganicClickOverride",nativeGlobalEps.shouldAllowNonOrganicClickOverride);
            jsonBody.put("mIsEnabledRawDataResponse",nativeGlobalEps.isEnabledRawDataResponse);
            jsonBody.put("mIsEnabledFullRawDataResponse",nativeGlobalEps.isEnabledFullRawDataResponse);
            jsonBody.put("mUseHttp",nativeGlobalEps.useHttp);

            Map<String, String> mApiParams = nativeGlobalEps.apiParams;
            // mApiParams is added only when present, and new JSONObject copies the map's entries
            // into a nested object.
            if (mApiParams != null)
                jsonBody.put("mApiParams",new JSONObject(mApiParams));

            jsonBody.put("taboolaConfig", configManager.getConfig());
        } catch (JSONException e) {
            Logger.warn(TAG, "TBLKibanaDeviceDataRequest | getJsonBody | Failed to extract Json from object.");
        }

        // Sending comes after the try block, so the event goes out even when building the body
        // failed partway.
        kibanaHandler.sendEvent(jsonObject);
    }
}
