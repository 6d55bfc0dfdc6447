package io.appmetrica.analytics.impl;

import org.json.JSONObject;

/**
 * Plain stand-in for an obfuscated class of the AppMetrica SDK (analytics service, not served under
 * this name): combines two JSON objects.
 */
public interface yn {
    JSONObject a(JSONObject first, JSONObject second);
}
