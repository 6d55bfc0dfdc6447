// Stand-in for the Taboola SDK (ad service, no registry serves it): only the members this project calls.
package com.taboola.android.tblnative;

import com.taboola.android.listeners.TBLNativeListener;

import java.lang.ref.WeakReference;

/** One recommendation, with the listener of the unit it came in. */
public class TBLRecommendationItem {
    public WeakReference<TBLNativeListener> nativeListener;

    public WeakReference<TBLNativeListener> getTBLNativeListener() {
        return nativeListener;
    }
}
