/*
 * Robolectric tests drive the ad layer against Firebase Remote Config defaults: each test sets
 * defaults, builds a provider or opens a screen, and checks the shared events list or the views.
 * The settings object turns every onLoaded and onFailed call into a line of text, so the order of
 * reports can be asserted as a list. Both AdConfigHolder.adFullMap and the Remote Config defaults
 * are process-wide, so the reset before each test is needed, or one test's switches and keys would
 * leak into the next.
 */
package lib.page.core

import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.tappx.a.g9
import com.tappx.a.qa
import lib.page.core.ad.dialog.AdFullDialog
import lib.page.core.util.FirebaseOpenAdConfig.KeysetModel
import net.melsara.LockScreenActivity
import net.melsara.Screens
import net.melsara.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdLayerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val remoteConfig = FirebaseRemoteConfig.getInstance()
    /**
     * Filled only by the settings callbacks below; each entry is the provider's network name
     * followed by loaded, or by failed and the error, e.g. aps failed: No fill.
     */
    private val events = ArrayList<String>()
    /**
     * Built on the same Remote Config instance the tests fill, so every provider made with it
     * reads the defaults set in that test.
     */
    private val settings = object : AdSettings(remoteConfig) {
        override fun onLoaded(provider: BaseAdProvider, data: AdLoadData) {
            events += "${provider.getNetworkName()} loaded"
        }

        override fun onFailed(provider: BaseAdProvider, error: String) {
            events += "${provider.getNetworkName()} failed: $error"
        }
    }

    @Before
    fun reset() {
        AdConfigHolder.adFullMap.clear()
        // Empty defaults leave every slot switch unset, which the switched-off half of each
        // provider test relies on.
        remoteConfig.setDefaultsAsync(emptyMap())
    }

    /**
     * Providers and layouts need a live activity, so each test launches the lock screen through
     * the shared helper.
     */
    private fun screen() = Screens.launch().get() as LockScreenActivity

    @Test
    fun admobNativeAdRequestsOnceWhenSwitchedOnAndReportsNoFill() {
        val activity = screen()
        // Made before any switch is set, so initSdk leaves it uninitialized.
        val off = AdmobNativeAd("slot", settings)
        off.initSdk(activity)
        assertFalse(off.initialized)

        // The slot key switches the provider on and admob_native_key gives it a unit, so the load
        // now runs and ends in the no-fill error below.
        remoteConfig.setDefaultsAsync(mapOf("slot" to true, "admob_native_key" to "unit-1"))
        val ad = AdmobNativeAd("slot", settings)
        val group = FrameLayout(activity)
        ad.initSdk(activity)
        ad.loadAd(group)
        // A second loadAd on the same group must not request again: the events list holds a single
        // failure.
        ad.loadAd(group)
        assertEquals(listOf("admob_mid failed: LoadAdError(3, No fill.)"), events)
        // The native view is put in the group before any ad arrives and is left invisible when
        // none is filled.
        assertEquals(View.INVISIBLE, (group.getChildAt(0) as NativeAdView).visibility)
        ad.destroyAd()
    }

    @Test
    fun apsBannerFailsUnlessSwitchedOnThenReportsNoFill() {
        val activity = screen()
        // Switched off, loadAd reports NOT init SDK instead of requesting.
        val off = ApsBanner("slot", settings)
        off.initSdk(activity)
        off.loadAd(FrameLayout(activity))
        off.destroyAd()

        // Here the switch is the string true, not a Boolean, and initialization also needs an app
        // id and a uuid.
        remoteConfig.setDefaultsAsync(mapOf("slot" to "true", "aps_app_id" to "app", "aps_uuid" to "uuid"))
        val on = ApsBanner("slot", settings)
        on.initSdk(activity)
        on.loadAd(FrameLayout(activity))
        on.destroyAd()
        // One report per loadAd, in call order: the off provider's, then the on provider's.
        assertEquals(listOf("aps failed: NOT init SDK", "aps failed: No fill"), events)
    }

    @Test
    fun bottomBannerAsksEachSwitchedOnProviderThenGoes() {
        // banner_bottom switches the slot on; no APS ids are given, only the AdMob unit.
        remoteConfig.setDefaultsAsync(mapOf("banner_bottom" to true, "admob_native_key" to "unit-1"))
        val controller = Screens.launch()
        val slot = (controller.get() as MainActivity).binding.adLayout
        // APS failed first, then the AdMob view was put in the slot and no ad came either.
        assertTrue(slot.getChildAt(0) is NativeAdView)
        assertEquals(View.GONE, slot.visibility)
        // Destroyed so that the next launch is a new MainActivity that reads the cleared defaults.
        controller.pause().stop().destroy()

        remoteConfig.setDefaultsAsync(emptyMap())
        val off = (Screens.launch().get() as MainActivity).binding.adLayout
        // With the switch off no native view is added, and the slot is hidden all the same.
        assertFalse(off.getChildAt(0) is NativeAdView)
        assertEquals(View.GONE, off.visibility)
    }

    /**
     * The open-ad entry maps the action done to a tappx keyset with unit t1, the ad config sets
     * refresh time 30 and enables ads, and extra replaces the first extra keyset list so a test
     * can blank it.
     */
    private fun adConfig(extra: String = """{"keysets":[{"network":"other","keySet":{}}]}""") = mapOf(
        "melsara_ad_config" to """{"refreshTime":30,"isEnabled":true}""",
        "melsara_open_ad" to """{"interstitionNativeAd":{"keyset":{"done":{"network":"tappx","adSize":"300x250","keySet":{"ad_unit_id":"t1"}}}}}""",
        "melsara_extra_open_ad" to extra,
        "melsara_extra2_open_ad" to """{"keysets":[{"network":"tappx","keySet":{}}]}""",
    )

    /** Asks the screen for the action's native ad, lets the config fetch complete, and gives the action's state. */
    private fun showNativeAd(action: String): AdLoadState {
        // Counts callback calls; exactly one is expected per request.
        var done = 0
        screen().showNativeAd(action) { done++ }
        // The screen creates the action's entry in the shared map and clears its loading flag once
        // the config has been read.
        Screens.waitFor { AdConfigHolder.adFullMap[action]?.loading == false }
        assertEquals(1, done)
        return AdConfigHolder.adFullMap.getValue(action)
    }

    @Test
    fun nativeAdConfigGivesTheActionsKeysetThenTheExtrasToTheLoader() {
        remoteConfig.setDefaultsAsync(adConfig())
        val dialog = showNativeAd("done").dialog!!
        // Order: the action's own keyset, then the first extra list, then the second.
        assertEquals(listOf("tappx", "other", "tappx"), dialog.keysets.map { it.network })
        assertEquals("t1", dialog.keysets[0].keySet["ad_unit_id"])
        // The keysets have been handed over but nothing has loaded yet.
        assertFalse(dialog.isLoaded)
        // refreshTime 30 from the ad config is written to PrefStore under the refresh key.
        assertEquals(30, PrefStore.getInt(0, AdConfigHolder.KEY_RC_AD_REFRESH_TIME))

        // An empty action takes the first keyset there is; a missing extra is left out.
        remoteConfig.setDefaultsAsync(adConfig(extra = ""))
        assertEquals(listOf("tappx", "tappx"), showNativeAd("").dialog!!.keysets.map { it.network })
    }

    @Test
    fun nativeAdConfigLoadsNothingForAnUnknownActionOrWhenSwitchedOff() {
        remoteConfig.setDefaultsAsync(adConfig())
        // other has no keyset in the open-ad entry, so no dialog is made; the map entry still
        // exists, since getValue does not throw.
        assertNull(showNativeAd("other").dialog)

        remoteConfig.setDefaultsAsync(adConfig() + ("melsara_ad_config" to """{"isEnabled":false}"""))
        assertNull(showNativeAd("done").dialog)
        // isEnabled is false and no refreshTime is given, so the stored time is the holder's
        // default.
        assertEquals(AdConfigHolder.DEFAULT_AD_REFRESH_TIME, PrefStore.getInt(0, AdConfigHolder.KEY_RC_AD_REFRESH_TIME))
    }

    @Test
    fun tappxFullAdNeedsAnAdUnitAndShowsItsViewInOneLayout() {
        val activity = screen()
        val dialog = AdFullDialog()
        // Without ad_unit_id, loadAd creates no binding.
        val noKey = TappxMrecFullAd(app, dialog)
        noKey.loadAd(KeysetModel("tappx", "300x250", emptyMap()))
        assertNull(noKey.binding)

        val ad = TappxMrecFullAd(app, dialog)
        ad.loadAd(KeysetModel("tappx", "300x250", mapOf("ad_unit_id" to "t1")))
        // isLoaded stays false straight after loadAd, as loadAd only starts the request.
        assertFalse(ad.isLoaded())
        val first = RelativeLayout(activity)
        val second = RelativeLayout(activity)
        ad.show(activity, first)
        // Showing again in another layout moves the view: first is emptied and second holds the
        // binding root, so the view has one parent at a time.
        ad.show(activity, second)
        assertEquals(0, first.childCount)
        assertSame(ad.binding!!.root, second.getChildAt(0))
        ad.destroy()
    }

    @Test
    fun videoCandidatesAreTheThreeNearestTheScreenInVideoTypes() {
        // The screen is 320x470 pixels.
        val near = g9("video/mp4", 320, 480)
        // Measured against 320x470, the 320x480 entry is off by 0 and 10, the 100x100 one by 220
        // and 370, the 640x960 one by 320 and 490, and the 1920x1080 one by 1600 and 610, so that
        // last one falls outside the three.
        val small = g9("video/3gpp", 100, 100)
        val large = g9("video/mp4", 640, 960)
        val files = arrayListOf(g9("video/mp4", 1920, 1080), large, g9("video/webm", 320, 470), small, near)
        val got = ArrayList<String>()
        val target = object : qa {
            override fun n(candidates: List<Any?>) { got += "n"; assertEquals(listOf(near, small, large), candidates) }
            override fun o(candidates: List<Any?>) { got += "o"; assertEquals(listOf(near, small, large), candidates) }
        }
        val selector = VideoCandidateSelector(app, com.tappx.a.o1())
        // The third argument picks the callback: 1 calls n, 2 calls o and 3 calls neither, as got
        // shows.
        selector.selectCandidates(target, files, 1)
        selector.selectCandidates(target, files, 2)
        selector.selectCandidates(target, files, 3)
        assertEquals(listOf("n", "o"), got)
        // The selector leaves all five entries in the list passed in.
        assertEquals(5, files.size)

        // A webm entry that matches the screen exactly is still left out, so n gets an empty list.
        selector.selectCandidates(object : qa {
            override fun n(candidates: List<Any?>) { got += "only webm: $candidates" }
            override fun o(candidates: List<Any?>) {}
        }, arrayListOf(g9("video/webm", 320, 470)), 1)
        assertEquals("only webm: []", got.last())
    }
}
