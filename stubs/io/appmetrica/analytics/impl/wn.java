package io.appmetrica.analytics.impl;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plain stand-in for an obfuscated class of the AppMetrica SDK (analytics service, not served under
 * this name): merges second into a copy of
 * first, second's values winning.
 */
public final class wn {
    public static JSONObject a(JSONObject first, JSONObject second) {
        try {
            JSONObject merged = new JSONObject(first.toString());
            for (Iterator<String> keys = second.keys(); keys.hasNext(); ) {
                String key = keys.next();
                merged.put(key, second.get(key));
            }
            return merged;
        } catch (JSONException e) {
            return first;
        }
    }
}
