// Stand-in for the Taboola SDK (ad service, no registry serves it): only the members this project calls.
package com.taboola.android.listeners;

/** The app's listener for clicks on native items; true lets the default click action run. */
public interface TBLNativeListener {
    boolean onItemClick(String placementName, String itemId, String clickUrl, boolean isOrganic, String customData);
}
