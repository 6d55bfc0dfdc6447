// Stand-in for the Taboola SDK (ad service, no registry serves it): only the members this project calls.
package com.taboola.android.tblnative;

import com.taboola.android.TBLPublisherInfo;
import com.taboola.android.global_components.advertisingid.TBLAdvertisingIdInfo;
import com.taboola.android.global_components.network.TBLNetworkManager;

import java.util.HashMap;

import lib.page.core.ConfigManager;
import lib.page.core.MonitorHelper;
import lib.page.core.SessionHolder;

/** A native page; Taboola's native feed is not rebuilt, so it only keeps its settings. */
public class TBLNativePage {
    public String sourceType;
    public String pageUrl;
    public HashMap<String, String> pageExtraProperties;

    public TBLNativePage(TBLNetworkManager networkManager, ConfigManager configManager, MonitorHelper monitorHelper,
                         TBLPublisherInfo publisherInfo, TBLAdvertisingIdInfo advertisingIdInfo, SessionHolder sessionHolder) {
    }

    public TBLNativePage setSourceType(String sourceType) {
        this.sourceType = sourceType;
        return this;
    }

    public TBLNativePage setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
        return this;
    }

    public TBLNativePage setPageExtraProperties(HashMap<String, String> properties) {
        this.pageExtraProperties = properties;
        return this;
    }
}
