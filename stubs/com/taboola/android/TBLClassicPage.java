// Stand-in for the Taboola SDK (ad service, no registry serves it): only the members this project calls.
package com.taboola.android;

import com.taboola.android.global_components.advertisingid.TBLAdvertisingIdInfo;
import com.taboola.android.global_components.network.TBLNetworkManager;

import java.util.HashMap;

import lib.page.core.ConfigManager;
import lib.page.core.MonitorHelper;
import lib.page.core.SessionHolder;

/** A classic (widget) page; Taboola's widgets are not rebuilt, so it only keeps its settings. */
public class TBLClassicPage {
    public String pageUrl;
    public String pageType;
    public HashMap<String, String> pageExtraProperties;

    public TBLClassicPage(TBLNetworkManager networkManager, ConfigManager configManager, TBLPublisherInfo publisherInfo,
                          TBLAdvertisingIdInfo advertisingIdInfo, MonitorHelper monitorHelper, SessionHolder sessionHolder, Object extra) {
    }

    public TBLClassicPage setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
        return this;
    }

    public TBLClassicPage setPageType(String pageType) {
        this.pageType = pageType;
        return this;
    }

    public TBLClassicPage setPageExtraProperties(HashMap<String, String> properties) {
        this.pageExtraProperties = properties;
        return this;
    }
}
