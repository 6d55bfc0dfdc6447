/*
 * Holds global settings as public mutable fields that callers set directly. Only values is final,
 * and addValue appends to it in call order, keeping duplicates. parseMap is a static helper that
 * turns a JSON object's text into a string map, logging a warning when the text does not parse.
 */
package lib.page.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The native integration's global extra properties, set through TaboolaImpl.setGlobalExtraProperties.
 */
public final class NativeGlobalEps {
    public boolean useRemoteFlag;
    public boolean cacheEnabled;
    public boolean prefetchEnabled;
    public boolean killSwitchEnabled;
    public boolean useSdkLog;
    public boolean debugEnabled;
    public boolean networkClickEnabled;
    public boolean shouldAllowNonOrganicClickOverride;
    public boolean isEnabledRawDataResponse;
    public boolean isEnabledFullRawDataResponse;
    public boolean useHttp;
    public String customValue;
    public String publisherName;
    public Map<String, String> apiParams;
    public HashMap<String, String> extraProperties;
    public final ArrayList<String> values = new ArrayList<>();

    public void addValue(String value) {
        values.add(value);
    }

    /** The entries of a JSON object; empty for null or text that is not a JSON object. */
    public static HashMap<String, String> parseMap(String json) {
        HashMap<String, String> map = new HashMap<>();
        if (json == null) {
            return map;
        }
        try {
            JSONObject object = new JSONObject(json);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Keys are unique in a JSONObject, so this put never overwrites an earlier entry.
                map.put(key, object.getString(key));
            }
        } catch (JSONException e) {
            Logger.warn("NativeGlobalEps", "Not a JSON object: " + json);
            // Entries put before the exception are dropped, so a partly read object never comes
            // back half-filled.
            map.clear();
        }
        return map;
    }
}
