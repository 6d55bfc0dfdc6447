/*
 * Robolectric tests of the Taboola SDK's internals: global init wiring, extra properties, event
 * queueing, the stall watchdog, shared preferences, session ownership, device-data reporting,
 * recommendation responses, click handling, monitor messages, reflective JSON and placement
 * config. initedImpl runs global init against the test application, and some tests then replace
 * the network manager or handlers so they can capture what would be sent. Global init installs its
 * own uncaught exception handler, so the handler in place when the test instance is created is
 * saved and put back after each test. Static settings that a test changes are also put back before
 * it ends.
 */
package lib.page.core

import android.app.Application
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.os.Messenger
import com.taboola.android.TBLPublisherInfo
import com.taboola.android.Taboola
import com.taboola.android.global_components.advertisingid.TBLAdvertisingIdInfo
import com.taboola.android.global_components.eventsmanager.events.TBLEvent
import com.taboola.android.global_components.eventsmanager.events.TBLMobileEvent
import com.taboola.android.global_components.network.TBLNetworkManager
import com.taboola.android.global_components.network.handlers.TBLKibanaHandler
import com.taboola.android.global_components.network.handlers.TBLKustoHandler
import com.taboola.android.global_components.network.handlers.TBLRecommendationsHandler
import com.taboola.android.listeners.TBLNativeListener
import com.taboola.android.tblnative.TBLItemModel
import com.taboola.android.tblnative.TBLNativeUnit
import com.taboola.android.tblnative.TBLPlacement
import com.taboola.android.tblnative.TBLRecommendationRequestCallback
import com.taboola.lightnetwork.protocols.http.HttpError
import com.taboola.lightnetwork.protocols.http.HttpManager
import com.taboola.lightnetwork.protocols.http.HttpResponse
import java.lang.ref.WeakReference
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Made only without its constructor. */
class Point(val x: Int)

@RunWith(RobolectricTestRunner::class)
class TaboolaTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Read when the test instance is created, before any test body runs global init.
     */
    private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun restoreHandler() = Thread.setDefaultUncaughtExceptionHandler(defaultHandler)

    /**
     * Global init runs on each call, against the Robolectric application.
     */
    private fun initedImpl() = (Taboola.getTaboolaImpl() as TaboolaImpl).apply { internalGlobalInit(app) }

    @Test
    fun internalGlobalInitBuildsAndWiresItsParts() {
        val impl = initedImpl()
        assertSame(app, SdkGlobals.getInstance().context)
        // Init installs the SDK's handler as the process-wide default.
        assertSame(impl.globalExceptionHandler, Thread.getDefaultUncaughtExceptionHandler())
        // The scheduler listens to the config manager; this is how loading the config starts the
        // watchdog.
        assertTrue(impl.configManager.listeners.contains(impl.callbackScheduler))
        // the debug reminder is shown through the global context
        impl.enableDebug(0)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Taboola - Debug mode"))
        // a capped log level stays at 3 or below
        Logger.capLogLevel = true
        impl.setLogLevel(5)
        assertEquals(3, Logger.logLevel)
        // Logger settings are static, so the test sets them back before it ends, leaving level 2.
        Logger.capLogLevel = false
        Logger.logLevel = 2
    }

    @Test
    fun extraPropertiesApplyTheirKeysAndKeepTheRestForPages() {
        val impl = initedImpl()
        // setGUEH and disableAnrHandler are applied at once, and any other key is kept for pages.
        impl.setGlobalExtraProperties(mapOf("setGUEH" to "false", "disableAnrHandler" to "true", "page" to "v"))
        // false puts back the handler that was the default before init.
        assertSame(defaultHandler, Thread.getDefaultUncaughtExceptionHandler())
        assertFalse(impl.globalExceptionHandler.e)
        assertTrue(impl.callbackScheduler.stopped)
        assertEquals(mapOf("page" to "v"), impl.pageExtraProperties)
        // true installs the SDK's handler again.
        impl.setGlobalExtraProperties(mapOf("setGUEH" to "true"))
        assertSame(impl.globalExceptionHandler, Thread.getDefaultUncaughtExceptionHandler())
    }

    @Test
    fun reportedMobileEventsAreQueuedWhileTheManagerIsEnabled() {
        val impl = initedImpl()
        // The maximum is static, so it is saved here and restored in finally even if an assertion
        // fails.
        val maxQueueSize = EventQueue.maxQueueSize
        try {
            // Without publisher info, reported events are dropped and no queue exists yet.
            impl.init(null)
            impl.reportTaboolaEvent(null, TBLMobileEvent())
            assertNull(impl.eventsManager.sendQueue) // no publisher info yet
            impl.init(TBLPublisherInfo())
            // Only TBLMobileEvent instances are queued, so two of the three arrive.
            impl.reportTaboolaEvent(null, TBLMobileEvent(), object : TBLEvent {}, TBLMobileEvent())
            assertEquals(2, impl.eventsManager.sendQueue.size)
            // past the maximum the oldest events go
            impl.setGlobalExtraProperties(mapOf("eventsManagerMaxQueue" to "2"))
            val last = TBLMobileEvent()
            impl.reportTaboolaEvent(null, last)
            assertEquals(2, impl.eventsManager.sendQueue.size)
            assertSame(last, impl.eventsManager.sendQueue.peekLast())
            // A disabled manager ignores new events and leaves the queue as it was.
            impl.setGlobalExtraProperties(mapOf("eventsManagerEnable" to "false"))
            impl.reportTaboolaEvent(null, TBLMobileEvent())
            assertEquals(2, impl.eventsManager.sendQueue.size)
        } finally {
            EventQueue.maxQueueSize = maxQueueSize
        }
    }

    @Test
    fun watchdogSavesAStallOnceAndTheNextOneSendsIt() {
        val impl = initedImpl()
        val sent = mutableListOf<Any>()
        // Replaces the network manager so Kusto sends are recorded here instead of leaving the
        // process.
        impl.networkManager = object : TBLNetworkManager(app, impl.sessionHolder) {
            override fun getKustoHandler() = object : TBLKustoHandler() {
                override fun sendEventToKusto(event: Any, response: HttpManager.NetworkResponse) {
                    sent += event
                }
            }
        }
        val watchdog = impl.callbackScheduler
        // config ready starts the watchdog; this thread runs no main-looper tick meanwhile
        impl.loadAndGetConfigManager()
        // Waits at most 10 s for the watchdog thread to end by itself.
        watchdog.join(10_000)
        assertTrue(watchdog.stopped)
        assertFalse(watchdog.isAlive)
        // The saved report holds the stalled thread's stack, which includes this test's frames.
        assertTrue(SharedPrefs.getString(app, "anrReport", null).contains("TaboolaTest"))
        // A new watchdog sends the saved report and leaves "{}" in its place.
        AnrWatchdog(impl.configManager)
        assertTrue((sent.single() as AnrReportEvent).stackTrace.contains("TaboolaTest"))
        assertEquals("{}", SharedPrefs.getString(app, "anrReport", null))
    }

    @Test
    fun sharedPrefsReadTheirOwnFileAndFallBackToTheDefault() {
        SharedPrefs.putString(app, "appSessionId", "s1")
        // The app session is read from the SDK's own preference file.
        assertEquals("s1", TaboolaImpl().getAppSession(app))
        // A null context gives the default.
        assertEquals("d", SharedPrefs.getString(null, "appSessionId", "d"))
        assertEquals("d", SharedPrefs.getDefaultString(app, "appSessionId", "d"))
        // Written to the default preference file as an int under a string lookup.
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("n", 1).commit()
        // A key that holds no string also gives the default.
        assertEquals("d", SharedPrefs.getDefaultString(app, "n", "d"))
    }

    @Test
    fun sessionHolderKeepsItsOwnerUntilFiveMinutesPass() {
        val holder = SessionHolder()
        // A new holder reports "init".
        assertEquals("init", holder.getSessionId())
        holder.updateSession("a", "web")
        // The session belongs to its first source, so an update from another source is ignored.
        holder.updateSession("b", "native")
        assertEquals("a", holder.getSessionId())
        // The owning source can replace the id at any time.
        holder.updateSession("c", "web")
        assertEquals("c", holder.getSessionId())
        // Moves the start back by 300,001 ms, just past five minutes (300,000 ms), so another
        // source may take over.
        holder.sessionStartedAt -= 300_001
        holder.updateSession("d", "native")
        assertEquals("d", holder.getSessionId())
        // The source that took over becomes the new owner.
        assertEquals("native", holder.sessionSource)
    }

    @Test
    fun kibanaDeviceDataSendsTheBodyItBuilds() {
        var sent: JSONObject? = null
        // Overrides the Kibana handler so the built body is captured instead of sent.
        val network = object : TBLNetworkManager(app, null) {
            override fun getKibanaHandler() = object : TBLKibanaHandler() {
                override fun sendEvent(event: JSONObject) {
                    sent = event
                }
            }
        }
        val eps = NativeGlobalEps().apply { apiParams = mapOf("a" to "b") }
        // Only the api params of the eps, the publisher and the key are checked in the body.
        val deps = KibanaRequestDeps(app, TBLAdvertisingIdInfo(app), eps, ConfigManager(network, null, null), network)
        KibanaDeviceDataRunnable(deps, "pub", "key").run()
        assertEquals("mobileInit", sent!!.getString("event"))
        assertEquals("pub", sent!!.getString("PublisherId"))
        // The value recorded when the test runs under Robolectric.
        assertEquals("undefined", sent!!.getString("device"))
        assertEquals("b", sent!!.getJSONObject("mApiParams").getString("a"))
    }

    @Test
    fun recommendationResponsesReachTheCallback() {
        val got = mutableListOf<String>()
        val callback = object : TBLRecommendationRequestCallback {
            override fun onRecommendationsFetched(response: JSONObject) {
                got += response.getString("id")
            }

            override fun onRecommendationsFailed(throwable: Throwable) {
                got += "failed " + throwable.message
            }
        }
        val network = TBLNetworkManager(app, null)
        val deps = KibanaRequestDeps(app, null, null, null, network)
        // The assertions read the results without idling the main looper, so each outcome must be
        // delivered within its call.
        val listener = RecommendationResponseListener(deps, Handler(Looper.getMainLooper()), "r", callback, TBLNativeUnit())
        // A body that parses as JSON goes to onRecommendationsFetched.
        listener.onResponse(HttpResponse("{\"id\":\"x\"}"), "u")
        // A body that does not parse goes to onRecommendationsFailed.
        listener.onResponse(HttpResponse("nope"), "u")
        // An HTTP error goes to onRecommendationsFailed with the error's message.
        listener.onError(HttpError("timeout"), "u")
        assertEquals("x", got[0])
        assertTrue(got[1].startsWith("failed "))
        assertEquals("failed timeout", got[2])
    }

    @Test
    fun clickedItemOpensUnlessTheListenerTakesAnOrganicOne() {
        // The origin decides whether a listener's refusal can stop the item from opening.
        val item = TBLItemModel().apply { id = "1"; url = "https://example.com/a"; origin = "sponsored" }
        val placement = TBLPlacement().apply { name = "p"; requestId = "r" }
        val notified = mutableListOf<String>()
        val recommendations = object : TBLRecommendationsHandler() {
            override fun onNotifyClick(handler: Handler?, monitorHelper: MonitorHelper?, overrideBaseUrl: String?,
                                       publisherName: String?, apiKey: String?, requestId: String?, type: String?, itemId: String) {
                notified += itemId
            }
        }
        // Returns false for every click.
        val declining = TBLNativeListener { _, _, _, _, _ -> false }
        fun click(listener: TBLNativeListener?) = RecommendationClickHelper.handleItemClick(app, placement, item,
            listener?.let { WeakReference(it) }, MonitorHelper(), TBLNetworkManager(app, null), recommendations,
            Handler(Looper.getMainLooper()))
        val started = shadowOf(app)
        // With no listener, the item's URL is opened.
        click(null)
        assertEquals("https://example.com/a", started.nextStartedActivity.dataString)
        // a declined sponsored item still opens
        click(declining)
        assertEquals("https://example.com/a", started.nextStartedActivity.dataString)
        // a declined organic item is only reported
        item.origin = "Organic"
        click(declining)
        assertNull(started.nextStartedActivity)
        // Only the organic click went to onNotifyClick, with the item's id.
        assertEquals(listOf("1"), notified)
    }

    @Test
    fun networkCallReachesTheMonitor() {
        val received = mutableListOf<String>()
        // The Messenger's handler runs on the main looper, so messages arrive only when that
        // looper is idled.
        val monitor = Messenger(object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: android.os.Message) {
                received += "${msg.what} ${msg.data.getString("NETWORK_CALL_URL")} ${msg.data.getLong("NETWORK_CALL_TIMESTAMP")}"
            }
        })
        val helper = MonitorHelper().apply { init(app, monitor) }
        // The timestamp and URL given here must come back in the message data.
        NetworkCallReporter(helper, 42L, "https://x").run()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("233 https://x 42"), received)
    }

    @Test
    fun reflectiveInstantiatorCreatesClassesByName() {
        val decoder = JsonDecoder()
        assertTrue(decoder.instantiate(StringBuilder::class.java) is StringBuilder)
        // no no-argument constructor: made without one
        assertTrue(decoder.instantiate(Point::class.java) is Point)
        // an interface has no class to create
        assertNull(decoder.instantiate(Runnable::class.java))
        // Fields are filled from the JSON by name, so x becomes 5.
        assertEquals(5, (decoder.decode("{\"x\":5}", Point::class.java) as Point).x)
        // Text that is not JSON gives null rather than an exception.
        assertNull(decoder.decode("not json", HashMap::class.java))
        // With false, entries whose value is null are left out.
        assertEquals("{\"a\":\"b\"}", JsonEncoder(false).encode(hashMapOf("a" to "b", "n" to null)))
    }

    @Test
    fun placementConfigAndNewsSourceReadTheirNames() {
        val location = app.getSystemService(LocationManager::class.java)!!
        // Only extras whose key starts with tbl_plugin_ad_ are kept, with that prefix removed.
        val config = LocationAdConfig("id", "n", location, true, null, mapOf("tbl_plugin_ad_foo" to "1", "other" to "2"))
        assertEquals("{\"foo\":\"1\"}", config.extras.toString())
        // "usaToday" finds USATODAY, and a name that matches no entry gives null.
        assertSame(NewsSource.USATODAY, NewsSource.fromName("usaToday"))
        assertNull(NewsSource.fromName("none"))
    }
}
