// Stand-in for the Taboola SDK (ad service, no registry serves it): only the members this project calls.
package com.taboola.android;

import android.content.Context;

import com.taboola.android.global_components.advertisingid.TBLAdvertisingIdInfo;
import com.taboola.android.global_components.diag.gueh.exception.TBLExceptionHandler;
import com.taboola.android.global_components.diag.gueh.exception.TBLGlobalUncaughtExceptionHandler;
import com.taboola.android.global_components.eventsmanager.TBLSessionInfo;
import com.taboola.android.global_components.eventsmanager.events.TBLEvent;
import com.taboola.android.global_components.network.TBLNetworkManager;
import com.taboola.android.tblnative.TBLNativePage;
import com.taboola.android.tblweb.TBLWebPage;

import java.util.Map;

import lib.page.core.ConfigManager;
import lib.page.core.DebugController;
import lib.page.core.DemandViewManager;
import lib.page.core.EventsManager;
import lib.page.core.HomePage;
import lib.page.core.HomePageCallback;
import lib.page.core.HomePageRequest;
import lib.page.core.MonitorHelper;
import lib.page.core.NativeGlobalEps;
import lib.page.core.SessionHolder;

/** The SDK's implementation interface; lib.page.core.TaboolaImpl implements it. */
public interface ITBLImpl {
    int getImplementationId();

    void internalGlobalInit(Context context);

    TBLGlobalUncaughtExceptionHandler getGuehImpl(TBLNetworkManager manager, Context context);

    void registerTaboolaExceptionHandler(TBLExceptionHandler handler);

    DemandViewManager getDemandViewManager();

    MonitorHelper getMonitorHelper();

    SessionHolder getSessionHolder();

    EventsManager getEventsManager();

    TBLGlobalUncaughtExceptionHandler getGlobalExceptionHandler();

    TBLAdvertisingIdInfo getAdvertisingIdInfo();

    TBLPublisherInfo getPublisherInfo();

    void init(TBLPublisherInfo info);

    String getAppSession(Context context);

    void setLogLevel(int logLevel);

    TBLNetworkManager getNetworkManager();

    TBLWebPage getWebPage();

    TBLNativePage getNativePage(String pageType, String publisherId);

    TBLClassicPage getClassicPage(String mode, String placement);

    HomePage getHomePage(TBLPublisherInfo info, HomePageRequest request, HomePageCallback callback);

    HomePage getHomePage(HomePageRequest request, HomePageCallback callback);

    ConfigManager loadAndGetConfigManager();

    void reportTaboolaEvent(TBLSessionInfo sessionInfo, TBLEvent... events);

    void reportTaboolaEvent(TBLPublisherInfo info, TBLSessionInfo sessionInfo, TBLEvent... events);

    boolean isKillSwitchEnabled(String pageType);

    NativeGlobalEps getNativeGlobalEPs();

    boolean getIsScrollSwitchEnabled();

    void enableDebug(int... flags);

    DebugController getDebugController();

    void setGlobalExtraProperties(Map<String, String> properties);
}
