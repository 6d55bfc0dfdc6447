// Stand-in for the Taboola SDK (ad service, no registry serves it): only the members this project calls.
package com.taboola.android.global_components.advertisingid;

import android.content.Context;

/** The advertising id comes from Google Play services on a device; none is read here. */
public class TBLAdvertisingIdInfo {
    public TBLAdvertisingIdInfo(Context context) {
    }

    /** The advertising id, or null while none is known. */
    public String b() {
        return null;
    }
}
