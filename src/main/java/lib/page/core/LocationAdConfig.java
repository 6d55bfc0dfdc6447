/*
 * An immutable settings bundle that holds a placement id, a name, a location manager and two
 * flags. It also holds a JSON object of extras, built once from an optional string map.
 */
package lib.page.core;

import android.location.LocationManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class LocationAdConfig {
    @Nullable
    public final String placementId;
    public final String name;
    public final LocationManager locationManager;
    public final boolean enabled;
    public final Boolean flag;
    public final JSONObject extras;

    public LocationAdConfig(@Nullable String placementId, String name, @NonNull LocationManager locationManager, boolean enabled, Boolean flag) {
        // Delegates with an empty map, so extras ends up as an empty JSON object.
        this(placementId, name, locationManager, enabled, flag, new HashMap());
    }

    public LocationAdConfig(@Nullable String placementId, String name, @NonNull LocationManager locationManager, boolean enabled, Boolean flag, Map<String, String> map) {
        this.placementId = placementId;
        this.name = name;
        this.locationManager = locationManager;
        this.enabled = enabled;
        this.flag = flag;
        JSONObject extras = new JSONObject();
        // A null map is allowed and also gives empty extras.
        if (map != null) {
            // Copy entries with the plugin prefix, without the prefix, into the extras.
            for (String key : map.keySet()) {
                if (key != null && key.startsWith("tbl_plugin_ad_")) {
                    // 14 is the length of "tbl_plugin_ad_", so "tbl_plugin_ad_size" is stored
                    // under "size". Null keys and keys without the prefix are skipped.
                    String extraKey = key.substring(14);
                    try {
                        extras.put(extraKey, map.get(key));
                    } catch (Exception e) {
                        // A failed put is logged and skipped, so one bad entry does not stop the
                        // rest from being copied.
                        Logger.logException("tl4", e.getMessage(), e);
                    }
                }
            }
        }
        this.extras = extras;
    }
}
