/*
 * Drives WeatherActivity under Robolectric, opened the way the app opens it: from the main
 * screen's delivery button. Each test gets its own local WeatherServer, whose url is stored under
 * WeatherConnection.SERVER_URL before any screen opens. The weather calls therefore reach it, and
 * weatherAt formats the temperature and sky the server gives for a coordinate. The tests follow
 * the order in which a place is chosen: a GPS fix when the permission is granted, then the
 * server's IP place, then the sample place. That sample comes from remote config or the built-in
 * default. They also cover refresh, denials, the delivery-time dialog, the done and skip results
 * and the first-run guide.
 */
package lib.page.core.weather

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.pm.PackageManager
import android.view.View
import android.widget.RadioButton
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToInt
import lib.page.core.PrefStore
import lib.page.core.R
import lib.page.core.weather.server.WeatherServer
import net.melsara.Screens
import net.melsara.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WeatherActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Field initializers run once per test, because JUnit builds a new instance for each test
     * method.
     */
    private val server = WeatherServer.start().also { PrefStore.putString(WeatherConnection.SERVER_URL, it.url()) }
    private val screens = mutableListOf<ActivityController<WeatherActivity>>()

    @After
    fun stop() {
        // Every controller opened by open() is torn down here so no screen outlives its test. The
        // remote-config defaults are emptied so one test's sample place does not reach the next.
        screens.forEach { it.pause().stop().destroy() }
        server.stop()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
    }

    /** Opens the weather screen from the main screen's delivery button. */
    private fun open(): WeatherActivity {
        val main = Screens.launch().get() as MainActivity
        main.binding.btnDelivery.performClick()
        // The test asserts that the click started WeatherActivity, then builds the screen from
        // that same intent so its extras are kept.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(WeatherActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(WeatherActivity::class.java, intent).setup().also { screens += it }.get()
    }

    /** The weather card's texts for a place, as the stand-in works them out; the test locale gives Fahrenheit. */
    private fun weatherAt(lat: Double, lon: Double, celsius: Boolean = false): List<String> {
        val c = WeatherServer.temperature(lat, lon)
        // The Fahrenheit value is c * 9 / 5 + 32, rounded; for example, 20.0 gives 68°F. The order
        // matches the depth-first order of Screens.texts.
        return listOf(if (celsius) "${c.roundToInt()}°C" else "${(c * 9 / 5 + 32).roundToInt()}°F", WeatherServer.sky(lat, lon))
    }

    private fun WeatherActivity.waitForWeather(lat: Double, lon: Double, celsius: Boolean = false) =
        Screens.waitFor { Screens.texts(binding.containerWeather) == weatherAt(lat, lon, celsius) }

    /**
     * The results come in argument order, so one list comparison checks several views at once.
     */
    private fun visible(vararg views: View) = views.map { it.visibility == View.VISIBLE }

    private fun WeatherActivity.isAtSample(lat: Double, lon: Double) =
        this.lat == lat && this.lon == lon && visible(binding.btnPraySkip, binding.btnPermissionCheck, binding.btnPrayCheck) == listOf(true, true, false)

    /**
     * These are the default sample coordinates, used when there is neither a GPS fix nor an IP
     * place.
     */
    private fun openAtSample() = open().also { weather -> Screens.waitFor { weather.isAtSample(21.280693, -157.834549) } }

    /** Answers the screen's location request as the system would. */
    private fun WeatherActivity.answerPermission(result: Int) {
        val request = shadowOf(this).lastRequestedPermission
        assertTrue(ACCESS_FINE_LOCATION in request.requestedPermissions)
        // Every permission in the last recorded request gets the same result, through the screen's
        // own callback.
        onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
    }

    @Test
    fun withTheLocationPermissionTheDevicesPlaceShowsItsWeather() {
        // The Celsius setting is stored as the int 1; locateAt grants the permission and sets a
        // GPS fix.
        PrefStore.putInt("WEATHER_USER_SETTING_IS_CELSIUS", 1)
        Screens.locateAt(37.5665, 126.978)
        val weather = open()
        weather.waitForWeather(37.5665, 126.978, celsius = true)
        // With a GPS place, only done is visible.
        assertEquals(listOf(true, false, false), visible(weather.binding.btnPrayCheck, weather.binding.btnPraySkip, weather.binding.btnPermissionCheck))
    }

    @Test
    fun withoutThePermissionTheIpPlaceShowsItsWeather() {
        // No permission is granted here, so the place comes from the server's IP location, and its
        // event is logged.
        server.setLocation(48.8566, 2.3522)
        val weather = open()
        weather.waitForWeather(48.8566, 2.3522)
        assertEquals(listOf(true, false), visible(weather.binding.btnPrayCheck, weather.binding.btnPermissionCheck))
        assertTrue(ShadowLog.getLogsForTag("EventLog").any { it.msg == "weather_geoip_location_delivery" })
    }

    @Test
    fun withoutAnIpPlaceTheSamplePlaceShowsItsWeather() {
        val weather = open()
        weather.waitForWeather(21.280693, -157.834549)
        assertTrue(weather.isAtSample(21.280693, -157.834549))
    }

    @Test
    fun theSamplePlaceOfTheRemoteConfigComesFirst() {
        // The key holds JSON whose weatherSampleLat and weatherSampleLon take the place of the
        // default sample.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("melsara_open_ad" to """{"weatherSampleLat":51.5072,"weatherSampleLon":-0.1276}"""))
        val weather = open()
        weather.waitForWeather(51.5072, -0.1276)
        assertTrue(weather.isAtSample(51.5072, -0.1276))
    }

    @Test
    fun aFailedGeolocationCallFallsBackToTheSamplePlace() {
        // With the server down, the geolocation call fails before the screen opens, and the sample
        // place is still reached.
        server.stop()
        openAtSample()
    }

    @Test
    fun theDeliveryTimeIsPickedInItsDialog() {
        val weather = open()
        assertEquals("09:00", weather.binding.textWeatherDelivery.text.toString())
        weather.binding.btnWeatherDelivery.performClick()
        val dialog = ShadowDialog.getLatestDialog() as DialogWeatherSettingCore
        // The choice with view id 8 sets 07:00; the label and the stored preference must both show
        // it, and the dialog must close.
        dialog.findViewById<RadioButton>(8)!!.performClick()
        assertEquals("07:00", weather.binding.textWeatherDelivery.text.toString())
        assertEquals("07:00", PrefStore.getString(DialogWeatherSettingCore.WEATHER_DELIVERY_INTERVAL_TIME, ""))
        assertTrue(!dialog.isShowing)
    }

    @Test
    fun refreshLocatesTheDeviceAgain() {
        Screens.locateAt(37.5665, 126.978)
        val weather = open()
        weather.waitForWeather(37.5665, 126.978)
        // The GPS fix moves after the first load, so the refresh must read the new fix and update
        // lat.
        Screens.locateAt(35.1796, 129.0756)
        weather.binding.btnWeatherRefresh.performClick()
        weather.waitForWeather(35.1796, 129.0756)
        assertEquals(35.1796, weather.lat, 0.0)
    }

    @Test
    fun atTheSamplePlaceRefreshAsksForTheLocationAndAGrantShowsItsWeather() {
        val weather = openAtSample()
        weather.binding.btnWeatherRefresh.performClick()
        // The fix is set before the grant is answered, so the granted path finds it.
        Screens.locateAt(37.5665, 126.978)
        weather.answerPermission(PackageManager.PERMISSION_GRANTED)
        weather.waitForWeather(37.5665, 126.978)
        assertEquals(listOf(true, false), visible(weather.binding.btnPrayCheck, weather.binding.btnPraySkip))
    }

    @Test
    fun denialsAreCountedAndAfterTwoTheExplanationAsksFirst() {
        val weather = openAtSample()
        weather.binding.btnPermissionCheck.performClick()
        weather.answerPermission(PackageManager.PERMISSION_DENIED)
        assertEquals(app.getString(R.string.new_weather_permision), ShadowToast.getTextOfLatestToast())
        assertEquals(1, PrefStore.getInt(0, "DENIED_LOCATION_PERMISSION"))

        // Once the counter reaches 2, the next click must show DialogLocationPermission first.
        // Until btn_allow is pressed, the last request stays the same object; afterwards a new
        // request is made.
        PrefStore.putInt("DENIED_LOCATION_PERMISSION", 2)
        val request = shadowOf(weather).lastRequestedPermission
        weather.binding.btnPermissionCheck.performClick()
        val dialog = ShadowDialog.getLatestDialog() as DialogLocationPermission
        assertTrue(shadowOf(weather).lastRequestedPermission === request)
        dialog.findViewById<View>(R.id.btn_allow)!!.performClick()
        assertTrue(shadowOf(weather).lastRequestedPermission !== request)
    }

    @Test
    fun doneFinishesTheDeliveryAndSetsTomorrowsArrival() {
        server.setLocation(48.8566, 2.3522)
        val weather = open()
        weather.waitForWeather(48.8566, 2.3522)
        weather.binding.btnPrayCheck.performClick()
        assertTrue(weather.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(weather).resultCode)
        assertTrue(shadowOf(weather).resultIntent.getBooleanExtra("delivery_done", false))
        val tomorrow = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, 24) }.time
        // The arrival is the date 24 hours from now, at 09:00 in the default zone, as
        // milliseconds; it should match the default delivery time shown by the label.
        val arrival = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(SimpleDateFormat("yyyy-MM-dd", Locale.US).format(tomorrow) + " 09:00")!!.time
        assertEquals(arrival, PrefStore.getLong(0L, DialogWeatherSettingCore.WEATHER_DELIVERY_ARRIVE_TIME))
    }

    @Test
    fun aSecondDeliveryTheSameDayShowsTheLastPlacesWeather() {
        Screens.locateAt(37.5665, 126.978)
        val first = open()
        first.waitForWeather(37.5665, 126.978)
        first.binding.btnPrayCheck.performClick()
        // The device moves, but the place is looked up once a day.
        Screens.locateAt(48.8566, 2.3522)
        // The second open still shows the first place, even though the GPS fix has moved.
        open().waitForWeather(37.5665, 126.978)
    }

    @Test
    fun skipFinishesAtTheSamplePlace() {
        val weather = openAtSample()
        weather.binding.btnPraySkip.performClick()
        assertTrue(weather.isFinishing)
        // The default of -1 means a 0 here is a stored count of zero.
        assertEquals(0, PrefStore.getInt(-1, "weather_delivery_count"))
    }

    @Test
    fun theRefreshGuidePlaysOnTheFirstRunOnly() {
        val first = open()
        // The guide shows on the first open; a tap hides it and shows settingGuide1, and a later
        // open shows neither.
        assertEquals(View.VISIBLE, first.binding.refreshGuideLayout.visibility)
        first.binding.refreshGuideLayout.performClick()
        assertEquals(listOf(false, true), visible(first.binding.refreshGuideLayout, first.binding.settingGuide1))

        val later = open()
        assertEquals(listOf(false, false), visible(later.binding.refreshGuideLayout, later.binding.settingGuide1))
    }
}
