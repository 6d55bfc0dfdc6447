/*
 * Holds the SDK-wide components and builds pages from them. internalGlobalInit creates the
 * components in dependency order and must run before the getters, the page factories or
 * setGlobalExtraProperties are used, since these read the fields without creating them; init(info)
 * separately supplies the publisher info used by event reporting and several pages. Each page
 * factory builds a new page from the shared network, config, monitor and session objects plus the
 * shared pageExtraProperties map. setGlobalExtraProperties routes each key by a hashed type to a
 * component setting, usually letting the config manager's value override the caller's, and keeps
 * unknown keys as page properties.
 */
package lib.page.core;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taboola.android.ITBLImpl;
import com.taboola.android.TBLClassicPage;
import com.taboola.android.TBLPublisherInfo;
import com.taboola.android.global_components.advertisingid.TBLAdvertisingIdInfo;
import com.taboola.android.global_components.diag.gueh.exception.TBLExceptionHandler;
import com.taboola.android.global_components.diag.gueh.exception.TBLGlobalUncaughtExceptionHandler;
import com.taboola.android.global_components.eventsmanager.TBLSessionInfo;
import com.taboola.android.global_components.eventsmanager.events.TBLEvent;
import com.taboola.android.global_components.eventsmanager.events.TBLMobileEvent;
import com.taboola.android.global_components.network.TBLNetworkManager;
import com.taboola.android.tblnative.TBLNativePage;
import com.taboola.android.tblweb.TBLWebPage;
import com.taboola.android.utils.TBLSdkDetailsHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class TaboolaImpl implements ITBLImpl {

    public Context context;
    public EventsManager eventsManager;
    public TBLNetworkManager networkManager;
    public ConfigManager configManager;
    public SdkDetails sdkDetails;
    public TBLAdvertisingIdInfo advertisingIdInfo;
    public MonitorHelper monitorHelper;
    public TBLGlobalUncaughtExceptionHandler globalExceptionHandler;
    public NativeGlobalEps nativeGlobalEps;
    /**
     * Changed only by the type 32 branch of setGlobalExtraProperties.
     */
    public boolean scrollSwitchEnabled = false;
    /**
     * Keys whose hashed type has no branch in setGlobalExtraProperties land here, and this map is
     * handed to every page the factories build.
     */
    public final HashMap<String, String> pageExtraProperties = new HashMap<>();
    public TBLPublisherInfo publisherInfo;
    /**
     * Stopped through the type 28 branch of setGlobalExtraProperties.
     */
    public AnrWatchdog callbackScheduler;
    public Logger logger;
    public final DebugController debugController;
    public SessionHolder sessionHolder;

    public TaboolaImpl() {
        Logger.info("ok4", "TaboolaImpl constructed.");
        // Created in the constructor rather than in internalGlobalInit, so enableDebug and
        // getDebugController work before initialization.
        debugController = new DebugController();
    }

    @Override
    public int getImplementationId() {
        return 0;
    }

    @Override
    public void internalGlobalInit(Context context) {
        Logger.info("ok4", "TaboolaImpl | init called..");

        // Construction order matters: the network manager needs the session holder, the events
        // manager and the exception handler need the network manager, and the config manager needs
        // all three before the scheduler and SDK details can be built from it.
        this.context = context;
        // The global copy is the context enableDebug uses for its toast.
        SdkGlobals.getInstance().context = context;

        logger = new Logger(context);

        advertisingIdInfo = new TBLAdvertisingIdInfo(context);

        sessionHolder = new SessionHolder();

        networkManager = new TBLNetworkManager(context, sessionHolder);

        eventsManager = new EventsManager(networkManager, context);

        globalExceptionHandler = getGuehImpl(networkManager, context);

        configManager = new ConfigManager(networkManager, globalExceptionHandler, eventsManager);

        callbackScheduler = new AnrWatchdog(configManager);
        sdkDetails = new SdkDetails(configManager, TBLSdkDetailsHelper.getPackageInfo(context));
        new SdkDetailsReporter(sdkDetails);
        monitorHelper = new MonitorHelper();
        monitorHelper.init(context, null);

    }

    @Override
    public TBLGlobalUncaughtExceptionHandler getGuehImpl(TBLNetworkManager manager, Context context) {
        TBLGlobalUncaughtExceptionHandler guehImpl = new GlobalExceptionHandlerImpl(manager, context);
        guehImpl.b();
        return guehImpl;
    }

    @Override
    public void registerTaboolaExceptionHandler(final TBLExceptionHandler taboolaExceptionHandler) {
        // Before internalGlobalInit the handler is not queued for later; it is dropped with a log
        // line.
        if (globalExceptionHandler != null) {
            globalExceptionHandler.d.add(taboolaExceptionHandler);
        } else {
            Logger.info("ok4", "registerTaboolaExceptionHandler | not registering handler, mGlobalExceptionHandler is null.");
        }
    }

    @Override
    @Nullable
    public final DemandViewManager getDemandViewManager() {
        return null;
    }

    @Override
    public final MonitorHelper getMonitorHelper() {
        return monitorHelper;
    }

    @Override
    public final SessionHolder getSessionHolder() {
        return sessionHolder;
    }

    @Override
    public final EventsManager getEventsManager() {
        return eventsManager;
    }

    @Override
    public final TBLGlobalUncaughtExceptionHandler getGlobalExceptionHandler() {
        return globalExceptionHandler;
    }

    @Override
    public final TBLAdvertisingIdInfo getAdvertisingIdInfo() {
        return advertisingIdInfo;
    }

    @Override
    public final TBLPublisherInfo getPublisherInfo() {
        return publisherInfo;
    }

    @Override
    public final void init(TBLPublisherInfo info) {
        // Until this is called, publisherInfo is null, and reporting through the
        // reportTaboolaEvent overload without publisher info only logs a warning.
        publisherInfo = info;
    }

    @Override
    public final String getAppSession(Context context) {
        // Returns the stored session id, or the empty default when none has been saved.
        String sessionId = SharedPrefs.getString(context, "appSessionId", "");

        Logger.info("qf4", "AppSession | Session queried: " + sessionId);

        return sessionId;
    }

    /* init related methods*/

    @Override
    public final void setLogLevel(int logLevel) {
        // Debug mode replaces the requested level with 3; monitorHelper must exist, so this needs
        // internalGlobalInit first.
        if (monitorHelper.isDebugMode()) {
            logLevel = 3;
        }

        // With the cap on, the level is clamped to at most 3: a request of 5 becomes 3, while 2
        // stays 2.
        if (Logger.capLogLevel) {
            Logger.logLevel = Math.min(3, logLevel);
        } else {
            Logger.logLevel = logLevel;
        }
    }

    @Override
    public final TBLNetworkManager getNetworkManager() {
        return networkManager;
    }

    @Override
    public final TBLWebPage getWebPage() {
        // Each call builds a fresh page, and loadAndGetConfigManager makes sure the config is
        // loaded before it is passed in.
        return new TBLWebPage(networkManager, loadAndGetConfigManager(), advertisingIdInfo, monitorHelper, false, sessionHolder, null).setPageExtraProperties(pageExtraProperties);
    }

    @Override
    public final TBLNativePage getNativePage(String pageType, String publisherId) {
        // Native pages rely on the global native settings object, so it is created here if
        // setGlobalExtraProperties has not already done so.
        initNativeGlobalEps();
        return new TBLNativePage(networkManager, loadAndGetConfigManager(), monitorHelper, publisherInfo, advertisingIdInfo, sessionHolder).setSourceType(pageType).setPageUrl(publisherId).setPageExtraProperties(pageExtraProperties);
    }

    @Override
    public final TBLClassicPage getClassicPage(String mode, String placement) {
        return new TBLClassicPage(networkManager, loadAndGetConfigManager(), publisherInfo, advertisingIdInfo, monitorHelper, sessionHolder, null).setPageUrl(mode).setPageType(placement).setPageExtraProperties(pageExtraProperties);
    }

    @Override
    public final HomePage getHomePage(TBLPublisherInfo info, @NonNull HomePageRequest homePageRequest, @Nullable HomePageCallback homePageCallback) {
        // This overload uses the info argument in place of the stored publisherInfo.
        return new HomePage(networkManager, loadAndGetConfigManager(), monitorHelper, advertisingIdInfo, info, sessionHolder);
    }

    @Override
    @Nullable
    public final HomePage getHomePage(@NonNull HomePageRequest homePageRequest, @Nullable HomePageCallback homePageCallback) {
        return new HomePage(networkManager, loadAndGetConfigManager(), monitorHelper, advertisingIdInfo, publisherInfo, sessionHolder);
    }

    @Override
    public final ConfigManager loadAndGetConfigManager() {
        // configManager is assigned only in internalGlobalInit, so calling this earlier throws a
        // NullPointerException.
        configManager.ensureLoaded();

        return configManager;
    }

    /*event streamer*/
    @Override
    public final void reportTaboolaEvent(TBLSessionInfo sessionInfo, @NonNull TBLEvent... tblEvents) {
        reportTaboolaEvent(publisherInfo, sessionInfo, tblEvents);
    }

    @Override
    public final void reportTaboolaEvent(TBLPublisherInfo info, TBLSessionInfo sessionInfo, @NonNull TBLEvent... tblEvents) {
        // Events that are not TBLMobileEvent instances are logged and dropped; if none remain,
        // nothing is sent.
        if (tblEvents != null) {
            ArrayList<TBLMobileEvent> mobileEventList = new ArrayList<>();

            for (TBLEvent tblEvent : tblEvents) {
                if (tblEvent instanceof TBLMobileEvent) {
                    mobileEventList.add((TBLMobileEvent) tblEvent);
                } else {
                    Logger.warn("ok4", "Taboola event type is unrecognizable.");
                }
            }
            if (!mobileEventList.isEmpty()) {
                EventsManager manager = eventsManager;
                TBLMobileEvent[] mobileEvents = mobileEventList.toArray(new TBLMobileEvent[0]);
                // Locking the events manager matches the locks taken when setGlobalExtraProperties
                // changes its enabled flag or queue size, so the enabled check here cannot
                // interleave with those writes; while disabled, events are dropped without a log.
                synchronized (manager) {
                    if (manager.enabled) {
                        if (info == null) {
                            Logger.warn("yj4", "Cannot report events, publisherInfo is null. Did you call Taboola.init()?");
                        } else {
                            manager.sessionHandler.requestSession(info, sessionInfo, new ReportEventsTask(manager, mobileEvents, info));
                        }
                    }
                }
            }
        }
    }

    /*script switches*/
    @Override
    public final boolean isKillSwitchEnabled(String pageType) {
        // Returns false before initialization and when the page type has no killSwitch value.
        return configManager != null && configManager.getBoolean(pageType, "killSwitch", false);
    }

    private void initNativeGlobalEps() {
        if (nativeGlobalEps == null) {
            nativeGlobalEps = new NativeGlobalEps();
        }
    }

    @Override
    public final NativeGlobalEps getNativeGlobalEPs() {
        initNativeGlobalEps();
        return nativeGlobalEps;
    }

    @Override
    public final boolean getIsScrollSwitchEnabled() {
        return scrollSwitchEnabled;
    }

    @Override
    public final void enableDebug(int... flags) {
        // Flags are kept in a set, so repeats add nothing, although each 0 shows the reminder
        // toast again; the toast uses the SdkGlobals context that internalGlobalInit sets.
        for (int flag : flags) {
            HashSet<Integer> debugFlags = debugController.flags;
            debugFlags.add(flag);
            // flag 0 turns on the debug mode reminder
            if (flag == 0) {
                Toast.makeText(SdkGlobals.getInstance().context, "Taboola - Debug mode,\nDon't forget to remove on Release", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public final DebugController getDebugController() {
        return debugController;
    }

    @Override
    public void setGlobalExtraProperties(@NonNull Map<String, String> sdkExtraProperties) {
        // A null or empty map changes nothing.
        if (sdkExtraProperties == null || sdkExtraProperties.isEmpty()) {
            return;
        }

        for (String key : sdkExtraProperties.keySet()) {
            String value = sdkExtraProperties.get(key);
            // Keys are dispatched by a type derived from their hash, not by their text; a type
            // without a branch below falls to default and is stored in pageExtraProperties for
            // later pages.
            int hash = KeyHasher.hash(key);
            int type = EventTypeMapper.getType(hash);

            switch (type) {
                case 10:
                    if (globalExceptionHandler != null) {
                        // Most branches read configManager with the caller's value as the default,
                        // so a value held by the config manager takes precedence, and they need
                        // internalGlobalInit to have run. Here a true result calls b() only when e
                        // is false, and a false result installs the field b as the default
                        // uncaught handler and clears e only when e is true, so repeating the same
                        // value does nothing.
                        boolean shouldEnable = configManager.getBoolean(null,
                                "setGUEH", Boolean.parseBoolean(value));
                        if (shouldEnable && !globalExceptionHandler.e) {
                            globalExceptionHandler.b();
                        } else if (!shouldEnable && globalExceptionHandler.e) {
                            Thread.setDefaultUncaughtExceptionHandler(globalExceptionHandler.b);
                            globalExceptionHandler.e = false;
                        }
                    } else {
                        Logger.warn("ok4", "Trying to enable/disable GUEH before initialization. mGlobalExceptionHandler = null.");
                    }
                    break;
                case 15:
                    if (eventsManager != null) {
                        // A value that is not "true" in any case, including null, parses as false.
                        boolean shouldEnable = configManager.getBoolean(null, "eventsManagerEnable", Boolean.parseBoolean(value));
                        synchronized (eventsManager) {
                            eventsManager.enabled = shouldEnable;
                        }
                    }
                    break;
                case 16:
                    if (eventsManager != null) {
                        // A non-numeric value throws NumberFormatException out of the method,
                        // skipping any keys not yet handled. The resolved size goes into the
                        // static EventQueue.maxQueueSize, so it is not limited to this manager,
                        // and it is written only when a send queue exists.
                        int max = Integer.parseInt(value);
                        int maxQueueSize = Integer.valueOf(configManager.getString(null, "eventsManagerMaxQueue", String.valueOf(max)));
                        synchronized (eventsManager) {
                            if (eventsManager.sendQueue != null) {
                                EventQueue.maxQueueSize = maxQueueSize;
                            }
                        }
                    }
                    break;
                case 35:
                case 37:
                    // these keys are neither applied nor kept as page properties
                    break;
                case 32:
                    scrollSwitchEnabled = Boolean.parseBoolean(value);
                    break;
                case 28: {
                    Handler callbackHandler = callbackScheduler.mainHandler;
                    if (callbackHandler != null) {
                        // Removes pending callbacks for the scheduler token; the stopped flag is
                        // set even when there is no handler.
                        callbackHandler.removeCallbacksAndMessages(callbackScheduler.ticker);
                    }
                    callbackScheduler.stopped = true;
                    break;
                }
                case 5:
                    initNativeGlobalEps();
                    // Config entries win: both strings are parsed into maps and the config map is
                    // copied over the caller's. For a caller map {a=1, b=2} and a config map {a=9}
                    // the result is {a=9, b=2}; when the config manager has no entry, both maps
                    // come from value and match.
                    String oldParams = configManager.getString(null, key, value);
                    HashMap extraProperties = NativeGlobalEps.parseMap(oldParams);
                    HashMap newExtraProperties = NativeGlobalEps.parseMap(value);
                    newExtraProperties.putAll(extraProperties);
                    nativeGlobalEps.extraProperties = newExtraProperties;
                    break;
                case 0:
                    initNativeGlobalEps();
                    nativeGlobalEps.useRemoteFlag = configManager.getBoolean(null, key, Boolean.parseBoolean(value));
                    break;
                case 1:
                    initNativeGlobalEps();
                    nativeGlobalEps.cacheEnabled = configManager.getBoolean(null, key, Boolean.parseBoolean(value));
                    break;
                case 29:
                    initNativeGlobalEps();
                    // Unlike most branches, this setting and the scroll switch take the caller's
                    // value directly without consulting configManager.
                    nativeGlobalEps.networkClickEnabled = Boolean.parseBoolean(value);
                    break;
                case 2:
                    initNativeGlobalEps();
                    nativeGlobalEps.prefetchEnabled = configManager.getBoolean(null, key, Boolean.parseBoolean(value));
                    break;
                case 3:
                    initNativeGlobalEps();
                    nativeGlobalEps.killSwitchEnabled = configManager.getBoolean(null, key, Boolean.parseBoolean(value));
                    break;
                case 7:
                    initNativeGlobalEps();
                    nativeGlobalEps.useSdkLog = configManager.getBoolean(null, key, Boolean.parseBoolean(value));
                    break;
                case 8:
                    initNativeGlobalEps();
                    nativeGlobalEps.customValue = configManager.getString(null, key, value);
                    break;
                case 9:
                    initNativeGlobalEps();
                    String reportEtring = configManager.getString(null, key, value);
                    // The resolved string is passed to addValue instead of being assigned to a
                    // field.
                    nativeGlobalEps.addValue(reportEtring);
                    break;
                case 19:
                    initNativeGlobalEps();
                    nativeGlobalEps.debugEnabled = configManager.getBoolean(null, key, Boolean.parseBoolean(value));
                    break;
                case 30:
                    initNativeGlobalEps();
                    Boolean.parseBoolean(value);
                    break;
                default:
                    pageExtraProperties.put(key, value);
            }
        }
    }
}
