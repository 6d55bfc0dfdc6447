// Stand-in for the Taboola SDK (ad service, no registry serves it): only the members this project calls.
package com.taboola.android.tblweb;

import com.taboola.android.global_components.advertisingid.TBLAdvertisingIdInfo;
import com.taboola.android.global_components.network.TBLNetworkManager;

import java.util.HashMap;

import lib.page.core.ConfigManager;
import lib.page.core.MonitorHelper;
import lib.page.core.SessionHolder;

/** A web page; Taboola's web integration is not rebuilt, so it only keeps its settings. */
public class TBLWebPage {
    public HashMap<String, String> pageExtraProperties;

    public TBLWebPage(TBLNetworkManager networkManager, ConfigManager configManager, TBLAdvertisingIdInfo advertisingIdInfo,
                      MonitorHelper monitorHelper, boolean flag, SessionHolder sessionHolder, Object extra) {
    }

    public TBLWebPage setPageExtraProperties(HashMap<String, String> properties) {
        this.pageExtraProperties = properties;
        return this;
    }
}
