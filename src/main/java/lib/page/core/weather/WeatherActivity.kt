/*
 * Shows a weather screen that picks a location source before adding the weather fragment. With
 * neither location permission granted, it asks a geo-IP service and falls back to sample
 * coordinates; with either one, it uses the device location. Location results arrive as event-bus
 * events, which store lat and lon, look up a street name through Geocoder and switch the bottom
 * buttons between the sample and the user variants. The locationType field, set by the
 * showCurrentWeather variants and the GPS event, decides whether a refresh asks for permission or
 * requests a new location. Preferences hold counters and one-time flags for permission denials,
 * guide overlays and the done tooltip, and finish stores the next delivery time before returning a
 * result.
 */
package lib.page.core.weather

import android.Manifest
import android.animation.Animator
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

import lib.page.core.CheckClickListener
import lib.page.core.CoreApplication
import lib.page.core.PrefStore
import lib.page.core.R
import lib.page.core.databinding.ActivityWeatherBinding
import lib.page.core.util.CLog
import lib.page.core.util.EventLogger
import lib.page.core.util.Utils
import lib.page.core.util.ViewExtensions.onThrottleClick

import net.melsara.LockScreenActivity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Registers with the default EventBus in onCreate and unregisters in onDestroy, so the Subscribe
 * methods receive events only between those two calls.
 */
class WeatherActivity:  LockScreenActivity() {
    lateinit var binding: ActivityWeatherBinding
    /**
     * True only when the screen was opened from the box and is_box_preload is false (its default
     * is true). initView and completeWithAd read it to pick the ad placement.
     */
    var afterAd: Boolean =  false
    /**
     * Read from the from_box extra in onCreate. When it is true and afterAd is false, initView
     * preloads no ad and completeWithAd finishes without one.
     */
    var fromBox = false
    /**
     * Kept so the CallPermissionLocationEvent handler can dismiss the dialog after it launches the
     * request. It stays null until showPermissionDialog runs.
     */
    var permissionDialog: DialogLocationPermission? = null
    val PERMISSION_TAG = "LOCATION_PERMISSION_FRAGMENT"
    val WEATHER_TAG = "WEATHER_FRAGMENT"
    /**
     * Starts at -1, the same value as TYPE_SAMPLE, so until a source is chosen refreshWeather
     * treats the screen as showing sample data.
     */
    var locationType = -1
    val TYPE_SAMPLE = -1
    val TYPE_GPS = 1
    /**
     * Only this class may assign it, and the shown code never does, so it stays 0.
     * showCurrentWeatherGeoIp copies it into locationType.
     */
    var TYPE_GEO_IP = 0
        private set

    // Map.getOrDefault needs API 24
    @RequiresApi(Build.VERSION_CODES.N)
    private val locationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            val fineLocationGranted = permissions.getOrDefault(
                Manifest.permission.ACCESS_FINE_LOCATION, false
            )
            // The map holds true for a granted permission. A key missing from the result counts as
            // not granted.
            val coarseLocationGranted = permissions.getOrDefault(
                Manifest.permission.ACCESS_COARSE_LOCATION, false
            )
            // Fine location is checked first, but both granted branches run the same steps: add
            // the GPS weather fragment if none exists, ask LocationUtils for a location, log the
            // grant and run initView again.
            if (fineLocationGranted) {
                // 권한이 허용되었을 때 수행할 작업
                showCurrentWeather()
                LocationUtils.getLocation(this@WeatherActivity)
                EventLogger.sendEventLog("granted_permission_location")
                // Running initView again repeats the ad preload and sets the four button listeners
                // and the delivery time text once more.
                initView()
            } else if (coarseLocationGranted) {
                // 권한이 허용되었을 때 수행할 작업
                showCurrentWeather()
                LocationUtils.getLocation(this@WeatherActivity)
                EventLogger.sendEventLog("granted_permission_location")
                initView()
            } else {
                // 권한이 거부된 경우
                var num = PrefStore.getInt(0, "DENIED_LOCATION_PERMISSION")
                // The stored denial count decides what a denial does. On the first denial (0 to 1)
                // and the second (1 to 2), a toast is shown. Once the count is 2,
                // showLocationPermission shows DialogLocationPermission instead of launching the
                // request, and a denial here opens the app settings page.
                if (num < 2) {
                    num++
                    PrefStore.putInt("DENIED_LOCATION_PERMISSION", num)
                    Toast.makeText(
                        this@WeatherActivity,
                        getString(R.string.new_weather_permision), Toast.LENGTH_SHORT
                    ).show()
                    EventLogger.sendEventLog("denied_permission_location")
                } else {
                    // Reached on the third and later denials, when the count is already 2; it is
                    // not raised any further.
                    CLog.d("DEV_WEATHER", "PERMISSION 거절했음")
                    //직접 어플 정보로 가기
                    val settingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    // The package URI with this app's package name points the settings intent at
                    // this app's own details page.
                    val uri =
                        Uri.fromParts("package", CoreApplication.getAppContext().packageName, null)
                    settingsIntent.data = uri
                    settingsIntent.addCategory(Intent.CATEGORY_DEFAULT)
                    // Together these flags open the settings page in its own task, keep it out of
                    // the back history once the user leaves it, and keep it out of the recents
                    // list.
                    settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                    settingsIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                    startActivity(settingsIntent)
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The location events below reach this screen through the event bus.
        EventBus.getDefault().register(this)
        // The binding must be set here, before initView, the intent extras and the tooltip
        // coroutine touch views through it.
        binding = DataBindingUtil.setContentView<ActivityWeatherBinding>(
            this@WeatherActivity,
            R.layout.activity_weather
        )
        // -1 marks an unset preference, so the unit from LocationUtils.getTempType is stored only
        // on the first run, and a value saved later is not overwritten.
        if (PrefStore.getInt(-1, "WEATHER_USER_SETTING_IS_CELSIUS") == -1) {
            PrefStore.putInt(
                "WEATHER_USER_SETTING_IS_CELSIUS", LocationUtils.getTempType()
            )
        }
        val fineLocationNeedPerm = ContextCompat.checkSelfPermission(
            this@WeatherActivity,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        val coarseLocationNeedPerm = ContextCompat.checkSelfPermission(
            this@WeatherActivity,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        // The geo-IP lookup runs only when both permissions are missing; with either one granted,
        // the screen goes straight to the GPS fragment.
        if (fineLocationNeedPerm != PackageManager.PERMISSION_GRANTED && coarseLocationNeedPerm != PackageManager.PERMISSION_GRANTED) {
            val retrofit = WeatherConnection.conn
            val service = retrofit.create(WeatherConnection.OpenWeatherService::class.java)
            // enqueue returns at once, so onCreate goes on to initView and the intent extras
            // before any location is known.
            service.getGeoIp().enqueue(object : Callback<IpApiModel?> {
                override fun onResponse(call: Call<IpApiModel?>, response: Response<IpApiModel?>) {
                    // Three outcomes lead to sample coordinates: a body whose status is not
                    // "success", a null body, and a failed call in onFailure.
                    response.body()?.let {
                        if (it.status.equals("success")) {
                            EventLogger.sendEventLog("weather_get_geoIp")
                            // The event is posted before the fragment is added. Its subscriber
                            // stores lat and lon and looks up the address, and
                            // showCurrentWeatherGeoIp then sets locationType to TYPE_GEO_IP.
                            EventBus.getDefault().post(GeoIpLocationEvent(it.lat, it.lon))
                            showCurrentWeatherGeoIp(it.lat, it.lon)
                        } else {
                            // Inside this let, it refers to openAdConfig, not to the geo-IP body.
                            // Its sample pair is used when present; otherwise the fixed pair below
                            // is used. The event and the fragment get the same pair in each
                            // branch.
                            openAdConfig?.let {
                                EventBus.getDefault().post(
                                    SampleLocationEvent(
                                        it.weatherSampleLat, it.weatherSampleLon
                                    )
                                )
                                // This variant sets locationType to TYPE_SAMPLE, so a later
                                // refresh asks for permission.
                                showCurrentWeather(it.weatherSampleLat, it.weatherSampleLon)
                            } ?: kotlin.run {
                                //델리버리 샘플
                                EventBus.getDefault().post(SampleLocationEvent(21.280693, -157.834549))
                                showCurrentWeather(21.280693, -157.834549)

                            }
                        }
                    } ?: kotlin.run {
                        // A null body, for example from an unsuccessful HTTP response, takes the
                        // same sample path as a non-success status.
                        openAdConfig?.let {
                            EventBus.getDefault().post(
                                SampleLocationEvent(
                                    it.weatherSampleLat, it.weatherSampleLon
                                )
                            )
                            showCurrentWeather(it.weatherSampleLat, it.weatherSampleLon)
                        } ?: kotlin.run {
                            //델리버리 샘플
                            EventBus.getDefault().post(SampleLocationEvent(21.280693, -157.834549))
                            showCurrentWeather(21.280693, -157.834549)

                        }
                    }
                }

                override fun onFailure(call: Call<IpApiModel?>, t: Throwable) {
                    // A network or conversion failure also ends in sample coordinates, so the
                    // screen always gets some weather fragment.
                    openAdConfig?.let {
                        EventBus.getDefault().post(SampleLocationEvent(it.weatherSampleLat, it.weatherSampleLon))
                        showCurrentWeather(it.weatherSampleLat, it.weatherSampleLon)
                    } ?: kotlin.run {
                        //델리버리 샘플
                        EventBus.getDefault().post(SampleLocationEvent(21.280693, -157.834549))
                        showCurrentWeather(21.280693, -157.834549)

                    }
                }

            })

        } else {
            // TYPE_GPS makes refreshWeather request a new location instead of asking for
            // permission.
            locationType = TYPE_GPS
            showCurrentWeather()

        }

        // Example: from_box true with is_box_preload false gives afterAd true. from_box true with
        // is_box_preload unset reads the default true and gives false. from_box false always gives
        // false.
        fromBox = intent.getBooleanExtra("from_box", false)
        afterAd = fromBox && !PrefStore.getBoolean("is_box_preload", true)

        initView()

        intent?.let {
            // Launches not marked isDelivery request a location at once. Delivery launches rely on
            // onResume, which requests one only when DELIVERY_WEATHER_DATE is not today.
            if (!it.getBooleanExtra("isDelivery", false)) {
                CLog.d("DEV_WEATHER", "ICON_CLICK")
                LocationUtils.getLocation(this@WeatherActivity)
            }
            // -1 means the extra is missing, and the layout's own background and button resource
            // are kept. Opaque white is also the int -1, so a bg_color of white is ignored as
            // well.
            if (it.getIntExtra("bg_color", -1) != -1) {
                binding.fieldRoot.setBackgroundColor(it.getIntExtra("bg_color", -1))
            }
            if (it.getIntExtra("btn_bg_res", -1) != -1) {
                binding.btnPrayCheck.setBackgroundResource(it.getIntExtra("btn_bg_res", -1))
            }
            // Both values are handed to the settings dialog in onSettingClick, and only when
            // themeColor is not -1.
            themeColor = it.getIntExtra("theme_color", -1)
            checkBoxRes = it.getIntExtra("checkbox_res", -1)

        }
        // Example: Color.argb(128, 0x32, 0x32, 0x32) is 0x80323232, about half opaque, so the
        // bottom gradient runs from that to the opaque 0xFF323232.
        if (themeColor != -1) {
            (binding.bottomGradient.background as? GradientDrawable)?.let { background ->
                var baseColor = Color.parseColor("#323232")
                val alpha = 128
                val red = Color.red(baseColor)
                val green = Color.green(baseColor)
                val blue = Color.blue(baseColor)
                val colorWithAlpha = Color.argb(alpha, red, green, blue)
                val colors = intArrayOf(colorWithAlpha, baseColor)
                background.colors = colors
            }

        }

        // Counts openings under typeName. Stored counts 0 to 4 become 1 to 5. On the sixth opening
        // since the last reset, the count returns to 0 and the done tooltip and animation show.
        // Either complete button also resets the count to 0.
        lifecycleScope.launch {
            val showCount = PrefStore.getInt(0, typeName)

            if (showCount + 1 <= 5) {
                PrefStore.putInt(typeName, showCount + 1)
            } else {
                PrefStore.putInt(typeName, 0)
                //완료 하는 방법
                val doneAnimation =AnimationUtils.loadAnimation(binding.root.context, R.anim.anim_down_up)

                EventLogger.sendEventLog("show_delivery_done_focus")
                binding.doneTooltip.visibility = View.VISIBLE
                binding.doneTooltip.animation = doneAnimation
                binding.doneTooltip.animation.start()
                // Caps the animation's progress at 0.99, so playback stops just before the last
                // frame.
                binding.doneLottie.setMaxProgress(0.99F)
                binding.doneLottie.visibility = View.VISIBLE
                // These delays suspend inside lifecycleScope, so destroying the activity cancels
                // the coroutine before it touches the views again. Timeline: the tooltip animates
                // for 10 s, its animation is cancelled, both views stay visible for 5 s more, then
                // both hide.
                delay(10_000)
                binding.doneTooltip.animation.cancel()
                binding.doneLottie.setMaxProgress(0.99F)
                binding.doneLottie.visibility = View.VISIBLE
                delay( 5_000)
                binding.doneTooltip.visibility = View.GONE
                binding.doneLottie.visibility = View.GONE
            }
        }

    }

    override fun onDestroy() {
        // Unregisters before super, so no bus event reaches this activity's binding once
        // destruction has started.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // 현재 오버레이 권한이 있는지 확인.
        if( Utils.hasOverlay(this) ) {
            binding.fieldRestrictMode.root.visibility = View.GONE
        } else {

            // ONETIME_FREE_PASS lets one resume skip the restrict overlay. Closing the overlay
            // sets it, the next resume without overlay permission uses it up, and the resume after
            // that shows the overlay again.
            if( PrefStore.getBoolean("ONETIME_FREE_PASS", false)) {
                PrefStore.putBoolean("ONETIME_FREE_PASS", false)
            } else {
                EventLogger.sendEventLog("show_restrict");
                binding.fieldRestrictMode.root.visibility = View.VISIBLE

                // A count of 1 picks the single-remaining text; any other count, 0 included, picks
                // the two-remaining text.
                val remainCount = Utils.remainPermissionCount(this);
                binding.fieldRestrictMode.textDesc.text = getString(
                    if( remainCount == 1 ) R.string.txt_limit_mode_desc else R.string.txt_limit_mode_two_desc)

                binding.fieldRestrictMode.root.onThrottleClick {
                    EventLogger.sendEventLog("click_restrict");
                    startPermissionRequest(WeatherActivity::class.java.name)
                }

                // Close grants the one-time pass and hides the overlay, but still starts the
                // permission request.
                binding.fieldRestrictMode.btnClose.onThrottleClick {
                    PrefStore.putBoolean("ONETIME_FREE_PASS", true)
                    EventLogger.sendEventLog("click_restrict_close");
                    binding.fieldRestrictMode.root.visibility = View.GONE
                    startPermissionRequest(WeatherActivity::class.java.name)
                }
            }

        }

        // Shows the street name cached by the last successful getAddress before any new lookup.
        // With nothing stored, the layout text stays.
        val crrAddress = PrefStore.getString("CRR_ADDRESS", null)
        crrAddress?.let {
            binding.areaName.text = it
        }
        // Guides and the daily fetch run only while the screen is on, so a resume with the screen
        // off changes only the overlay and the address text.
        if (Utils.isScreenOn(this)) {
            val fineLocationPerm = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            val coarseLocationPerm = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            // The guide gets true if either permission is granted.
            showGuide(fineLocationPerm == PackageManager.PERMISSION_GRANTED || coarseLocationPerm == PackageManager.PERMISSION_GRANTED)

            CLog.d("DEV_WEATHER", "onResume!!")
            intent?.let {
                // Because of the short-circuit, checkLocationPermission runs only for non-delivery
                // launches. With a permission it has already added the GPS fragment, so
                // showCurrentWeather below finds it by tag and does nothing.
                if (it.getBooleanExtra("isDelivery", false) || checkLocationPermission()) {
                    // Comparing day strings limits the fetch to once per calendar day. A stored
                    // value equal to today's string skips it. A null value (never fetched) or an
                    // earlier day runs the fetch and stores today.
                    val sdf = SimpleDateFormat("yyyyMMdd")
                    val todayDate = sdf.format(Date())
                    val deliveryDate = PrefStore.getString("DELIVERY_WEATHER_DATE", null)
                    CLog.d("DEV_WEATHER", "DILIVERY_TODAY :: $todayDate :: $deliveryDate")
                    if (fineLocationPerm == PackageManager.PERMISSION_GRANTED || coarseLocationPerm == PackageManager.PERMISSION_GRANTED) {
                        if (deliveryDate == null || !deliveryDate.equals(todayDate)) {
                            showCurrentWeather()
                            PrefStore.putString("DELIVERY_WEATHER_DATE", todayDate)
                            LocationUtils.getLocation(this@WeatherActivity)

                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true only for launches not marked isDelivery that hold fine or coarse permission,
     * and in that case also adds the GPS weather fragment. Delivery launches always get false.
     */
    fun checkLocationPermission(): Boolean {
        var granted = false
        intent?.let {
            if (!it.getBooleanExtra("isDelivery", false)) {
                val fineLocationPerm = ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                val coarseLocationPerm = ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                if (fineLocationPerm == PackageManager.PERMISSION_GRANTED || coarseLocationPerm == PackageManager.PERMISSION_GRANTED) {
                    granted = true
                    showCurrentWeather()
                }
            }
        }
        return granted
    }

    /**
     * Asks for up to 10 addresses and checks them from last to first, showing and caching the
     * first non-empty thoroughfare found in that order. If none has one, the text and the cache
     * stay unchanged. Exceptions from creating the Geocoder or starting the lookup are ignored.
     */
    fun getAddress(lat: Double, lon: Double) {
        try {
            val geo = Geocoder(CoreApplication.getAppContext(), LocationUtils.getLocale(CoreApplication.getAppContext()))
            // From API 33 the listener form is used. It returns at once and calls onGeocode later,
            // which is why the view change goes through runOnUiThread.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                geo.getFromLocation(
                    lat, lon, 10, object : Geocoder.GeocodeListener {
                        override fun onGeocode(addresses: MutableList<Address>) {
                            if (addresses.size == 0) return

                            // Example: results [A, B, C] are checked as C, B, A, so if both B and
                            // C have a thoroughfare, C's is shown and stored.
                            for (address in addresses.reversed()) {
                                CLog.d("DEV_WEATHER", "ADDR1 :: " + address.getAddressLine(0))
                                if (address.thoroughfare != null && address.thoroughfare.length > 0) {
                                    runOnUiThread {
                                        binding.areaName.text = address.thoroughfare
                                    }
                                    // The cache is written on the callback's thread, without
                                    // waiting for the UI update, so the next onResume can show it.
                                    PrefStore.putString(
                                        "CRR_ADDRESS", address.thoroughfare
                                    )
                                    break
                                }
                            }
                        }
                    })
            } else lifecycleScope.launch(Dispatchers.IO) {
                // The direct lookup blocks on the network, so it runs off the main thread.
                runCatching { geo.getFromLocation(lat, lon, 10) }.getOrNull()?.let { addresses ->
                    if (addresses.size == 0) return@launch
                    // runCatching turns a lookup exception into null, and nothing is updated. An
                    // empty list ends the coroutine early.
                    for (address in addresses.reversed()) {
                        if (address.thoroughfare != null && address.thoroughfare.length > 0) {
                            CLog.d("DEV_WEATHER", "ADDR2 :: " + address.thoroughfare)
                            runOnUiThread {
                                binding.areaName.text = address.thoroughfare
                            }
                            PrefStore.putString(
                                "CRR_ADDRESS", address.thoroughfare
                            )
                            // Stops at the first match, so at most one name is written per lookup.
                            break
                        }
                    }
                }
            }
        } catch (ignored: Exception) {

        }
    }

    /**
     * Every click that is not skip, done or delivery ends up here through onViewClick, the refresh
     * button included. It clears LOCATION_GUIDE_VISIBLE, hides the location guide and refreshes.
     */
    private fun onPressAddressClick(view: View) {
        EventLogger.sendEventLog("weather_press_addr")
        PrefStore.putBoolean("LOCATION_GUIDE_VISIBLE", false)
        binding.locationGuide1.visibility = View.GONE
        binding.locationGuidePointer.visibility = View.GONE
        refreshWeather()
    }

    /**
     * Example: locationType -1 (sample, also the starting value) or 0 (geo-IP) posts
     * PermissionLocationEvent, which this activity handles by asking for permission. 1 (GPS) calls
     * requestLocation.
     */
    fun refreshWeather() {
        CLog.d("DEV_WEATHER", "REFRESH_CLICK!! :: $locationType")
        if (locationType == TYPE_SAMPLE || locationType == TYPE_GEO_IP) {
            EventLogger.sendEventLog("weather_press_permission_refresh")
            EventBus.getDefault().post(PermissionLocationEvent())
        } else {
            EventLogger.sendEventLog("weather_refresh_gps")
            requestLocation()
        }

    }

    fun requestLocation() {
        LocationUtils.getLocation(this@WeatherActivity)
    }

    /**
     * Posted from the showGuide timer thread; MAIN delivery lets the views change safely on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getHideEvent(event: CurrentWeatherFragment.GuideHideEvent) {
        CLog.d("DEV_WEATHER", "HIDE_GUIDE")
        binding.settingGuide1.visibility = View.GONE
        binding.settingGuidePointer.visibility = View.GONE
    }

    /**
     * Geo-IP result: keeps locationType as it is and shows the done button in place of the skip
     * and permission buttons.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getLocationEvent(event: GeoIpLocationEvent) {
        lon = event.longitude
        lat = event.latitude
        getAddress(lat, lon)

        if (intent.getBooleanExtra("isDelivery", false)) {
            EventLogger.sendEventLog("weather_geoip_location_delivery")
        } else {
            EventLogger.sendEventLog("weather_geoip_location_icon")
        }

        binding.btnPraySkip.visibility = View.GONE
        binding.btnPrayCheck.visibility = View.VISIBLE
        binding.btnPermissionCheck.visibility = View.GONE
    }

    /**
     * Both start at -1.0 and hold the last coordinates from any of the three location events.
     */
    var lon = -1.0
    var lat = -1.0

    /**
     * Sample result: shows skip and the permission button. Each event sets a new click listener
     * that posts PermissionLocationEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getLocationEvent(event: SampleLocationEvent) {
        lon = event.longitude
        lat = event.latitude
        getAddress(lat, lon)

        if (intent.getBooleanExtra("isDelivery", false)) {
            EventLogger.sendEventLog("weather_sample_location_delivery")
        } else {
            EventLogger.sendEventLog("weather_sample_location_icon")
        }

        binding.btnPraySkip.visibility = View.VISIBLE
        binding.btnPrayCheck.visibility = View.GONE
        binding.btnPermissionCheck.visibility = View.VISIBLE
        binding.btnPermissionCheck.setOnClickListener {
            EventLogger.sendEventLog("weather_press_sample_bottom_btn")
            EventBus.getDefault().post(PermissionLocationEvent())
        }


    }

    /**
     * The only event handler that changes locationType. It sets TYPE_GPS, so the next refresh
     * requests a location.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getLocationEvent(event: LocationEvent) {
        locationType = TYPE_GPS
        lon = event.longitude
        lat = event.latitude
        getAddress(lat, lon)
        if (intent.getBooleanExtra("isDelivery", false)) {
            EventLogger.sendEventLog("weather_user_location_delivery")

        } else {
            EventLogger.sendEventLog("weather_user_location_icon")
        }

        binding.btnPraySkip.visibility = View.GONE
        binding.btnPrayCheck.visibility = View.VISIBLE
        binding.btnPermissionCheck.visibility = View.GONE
    }

    /**
     * The WEATHER_TAG lookup makes every variant do nothing once a weather fragment exists, so the
     * first variant to run decides which fragment shows. This variant leaves locationType
     * unchanged. commitAllowingStateLoss lets the transaction run even after the state has been
     * saved.
     */
    fun showCurrentWeather() {
        var currentWeatherFragment = supportFragmentManager.findFragmentByTag(WEATHER_TAG)
        if (currentWeatherFragment == null) {
            currentWeatherFragment = CurrentWeatherFragment.newInstance()
            supportFragmentManager.beginTransaction()
                .replace(R.id.container_weather, currentWeatherFragment, WEATHER_TAG)
                .commitAllowingStateLoss()
        }
    }

    /**
     * Sets TYPE_SAMPLE even when an existing fragment means these coordinates are not shown.
     */
    fun showCurrentWeather(lat: Double, lon: Double) {
        locationType = TYPE_SAMPLE
        var currentWeatherFragment = supportFragmentManager.findFragmentByTag(WEATHER_TAG)
        if (currentWeatherFragment == null) {
            currentWeatherFragment = CurrentWeatherFragment.newInstanceSample(lat, lon)
            supportFragmentManager.beginTransaction()
                .replace(R.id.container_weather, currentWeatherFragment, WEATHER_TAG)
                .commitAllowingStateLoss()
        }
    }

    /**
     * Sets TYPE_GEO_IP even when an existing fragment means these coordinates are not shown.
     */
    fun showCurrentWeatherGeoIp(lat: Double, lon: Double) {
        locationType = TYPE_GEO_IP
        var currentWeatherFragment = supportFragmentManager.findFragmentByTag(WEATHER_TAG)
        if (currentWeatherFragment == null) {
            currentWeatherFragment = CurrentWeatherFragment.newInstanceGeoIp(lat, lon)
            supportFragmentManager.beginTransaction()
                .replace(R.id.container_weather, currentWeatherFragment, WEATHER_TAG)
                .commitAllowingStateLoss()
        }
    }


    /**
     * Preloads the same placement that completeWithAd later shows: afterAd gives
     * delivery_after_box, not from a box gives delivery_weather_complete, and from a box without
     * afterAd gives none.
     */
    fun initView() {
        if (afterAd) {
            preloadAd("delivery_after_box")
        } else if (!fromBox) {
            preloadAd("delivery_weather_complete")
        }

        // The user's interval time falls back to DEFAULT_WEATHER_TIME, which itself falls back to
        // 09:00. finish uses the same chain.
        val defaultDeliveryTime =
            PrefStore.getString("DEFAULT_WEATHER_TIME", "09:00")

        binding.textWeatherDelivery.text =
            PrefStore.getString(DialogWeatherSettingCore.WEATHER_DELIVERY_INTERVAL_TIME, defaultDeliveryTime)

        // The companion's onViewClick dispatches these same four ids.
        listOf(binding.btnPraySkip, binding.btnPrayCheck, binding.btnWeatherDelivery, binding.btnWeatherRefresh)
            .forEach { it.setOnClickListener(CheckClickListener(this, 5)) }

        updateBannerBottom(binding.fieldRoot, binding.adView.root.id, binding.fieldContent.id)
    }

    /**
     * Resets the opening counter, so the done tooltip needs another six openings, then logs and
     * finishes through completeWithAd.
     */
    private fun onSampleCompleteClick(view: View) {
        PrefStore.putInt(typeName, 0)
        EventLogger.sendEventLog("weather_sample_complete")
        completeWithAd()
    }

    var themeColor = -1
    var checkBoxRes = -1

    /**
     * The dialog reports a new delivery time through the callback, which updates the text at once.
     */
    private fun onSettingClick(view: View) {
        val settingDialog = DialogWeatherSettingCore(this)
        settingDialog.setOnTimeChangedToWeather { time ->
            binding.textWeatherDelivery.text = time
        }
        if (themeColor != -1) {
            settingDialog.setThemeColor(themeColor)
            settingDialog.setCheckboxRes(checkBoxRes)
        }
        settingDialog.show()
    }

    private fun onUserCompleteClick(view: View) {
        PrefStore.putInt(typeName, 0)
        EventLogger.sendEventLog("weather_user_complete")
        completeWithAd()
    }

    /**
     * On the first call ever, plays the refresh guide animation five times (one play plus
     * repeatCount 4), then shows the settings guide, hides it after 3 s through GuideHideEvent,
     * and moves to the location guide if there is no permission. Later calls go straight to that
     * last step.
     */
    fun showGuide(hasPermission: Boolean) {
        if (PrefStore.getBoolean("FIRST_LOCATION_RECV2", true)) {
            // Cleared before the animation plays, so an interrupted first run is not replayed.
            PrefStore.putBoolean("FIRST_LOCATION_RECV2", false)
            binding.refreshGuideLayout.visibility = View.VISIBLE
            binding.refreshAnimation.repeatCount = 4
            binding.refreshAnimation.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                // End and cancel run the same steps, so a tap that cancels the animation still
                // moves on to the settings guide.
                override fun onAnimationEnd(animation: Animator) {
                    binding.refreshGuideLayout.visibility = View.GONE
                    binding.settingGuide1.visibility = View.VISIBLE
                    binding.settingGuidePointer.visibility = View.VISIBLE
                    // TimerTask runs on the Timer's background thread. The view change therefore
                    // goes through the bus with MAIN delivery, and showLocationGuide goes through
                    // runOnUiThread. A new Timer is made for each run.
                    Timer().schedule(object : TimerTask() {
                        override fun run() {
                            EventBus.getDefault().post(CurrentWeatherFragment.GuideHideEvent())
                            if (!hasPermission) {
                                runOnUiThread {
                                    showLocationGuide(hasPermission)
                                }
                            } else {
                                // With permission, the flag is cleared, and the location guide is
                                // skipped.
                                PrefStore.putBoolean("LOCATION_GUIDE_VISIBLE", false)
                            }
                        }
                    }, 3000)
                }

                override fun onAnimationCancel(animation: Animator) {
                    binding.refreshGuideLayout.visibility = View.GONE
                    binding.settingGuide1.visibility = View.VISIBLE
                    binding.settingGuidePointer.visibility = View.VISIBLE
                    Timer().schedule(object : TimerTask() {
                        override fun run() {
                            EventBus.getDefault().post(CurrentWeatherFragment.GuideHideEvent())
                            if (!hasPermission) {
                                runOnUiThread {
                                    showLocationGuide(hasPermission)
                                }
                            } else {
                                PrefStore.putBoolean("LOCATION_GUIDE_VISIBLE", false)
                            }
                        }
                    }, 3000)
                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
            // A tap anywhere on the guide layout cancels the animation, which leads to
            // onAnimationCancel.
            binding.refreshGuideLayout.setOnClickListener { view -> cancelGuideAnimation(view) }
            binding.refreshAnimation.playAnimation()
        } else {
            if (!hasPermission) {
                showLocationGuide(hasPermission)
            } else {
                PrefStore.putBoolean("LOCATION_GUIDE_VISIBLE", false)
            }
        }

    }

    /**
     * Both callers pass false, so for them the outer check always holds. The first call stamps
     * LOCATION_DENIED once. For 864,000,000 ms (10 days) after that stamp, the guide shows and the
     * flag is set; after that, the flag is cleared. Example: a stamp at t shows the guide at t
     * plus 9 days and not at t plus 11 days.
     */
    fun showLocationGuide(hasPermission: Boolean) {
        if (PrefStore.getBoolean("LOCATION_GUIDE_VISIBLE", true) || !hasPermission) {
            var firstLocDenied = PrefStore.getLong(-1L, "LOCATION_DENIED")
            if (firstLocDenied == -1L) {
                firstLocDenied = System.currentTimeMillis()
                PrefStore.putLong("LOCATION_DENIED", firstLocDenied)
            }

            if (System.currentTimeMillis() - firstLocDenied < 864000000L) {
                PrefStore.putBoolean("LOCATION_GUIDE_VISIBLE", true)
                binding.locationGuide1.visibility = View.VISIBLE
                binding.locationGuidePointer.visibility = View.VISIBLE
            } else {
                PrefStore.putBoolean("LOCATION_GUIDE_VISIBLE", false)
            }
        }
    }

    /**
     * With fewer than two recorded denials, the system request is launched; at two or more,
     * DialogLocationPermission is shown instead. Below API 24 the first branch does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showLocationPermission(event: PermissionLocationEvent) {
        if (PrefStore.getInt(0, "DENIED_LOCATION_PERMISSION") < 2) {
            // The launcher property is marked for API 24, so launching is restricted to N and
            // above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                locationPermissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                    )
                )
            }
        } else {
            showPermissionDialog()
        }
    }

    /**
     * Each call creates a new dialog and replaces the stored reference. Its allow button launches
     * the request without checking the denial count. ActivityNotFoundException falls back to the
     * settings list of applications.
     */
    fun showPermissionDialog() {
        permissionDialog = DialogLocationPermission(this)
        permissionDialog!!.setOnClickAllowBtn { view ->
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    locationPermissionLauncher.launch(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                    )
                }

            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
                val intent = Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS)
                startActivity(intent)
            }
        }


        permissionDialog?.show()
    }

    /**
     * Launches the request without checking the denial count, then dismisses the dialog if one was
     * created. The reference is kept after dismissal.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showLocationPermission(event: CallPermissionLocationEvent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locationPermissionLauncher.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                )
            )

        }
        if (permissionDialog != null) {
            permissionDialog!!.dismiss()
        }
    }

    /**
     * Preference key for the opening counter that onCreate increments and both complete handlers
     * reset.
     */
    var typeName = "weather_delivery_count"
    private fun cancelGuideAnimation(view: View) {
        binding.refreshAnimation.cancelAnimation()
    }

    /**
     * For delivery launches, stores the next arrival in milliseconds: the interval time on the
     * date 24 hours ahead. Example: interval 09:00 and finish at 22:30 on day D store D+1 at
     * 09:00. parse throws ParseException if the stored time is not in HH:mm form. Every caller
     * then gets RESULT_OK with delivery_done true.
     */
    override fun finish() {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
        val printDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val tomorrowCal = Calendar.getInstance()
        tomorrowCal.add(Calendar.HOUR_OF_DAY, 24)
        val tomorrowDate = tomorrowCal.time
        // The same default as the time shown on the screen, so an unset time parses.
        val defaultIntervalTime = PrefStore.getString(
            "DEFAULT_WEATHER_TIME", "09:00"
        )
        val intervalTime = PrefStore.getString(
            DialogWeatherSettingCore.WEATHER_DELIVERY_INTERVAL_TIME, defaultIntervalTime
        )

        if (intent.getBooleanExtra("isDelivery", false)) {
            PrefStore.putLong(
                DialogWeatherSettingCore.WEATHER_DELIVERY_ARRIVE_TIME,
                dateFormat.parse(printDateFormat.format(tomorrowDate) + " " + intervalTime).time
            )
        }
        val returnIntent = Intent()
        returnIntent.putExtra("delivery_done", true)
        setResult(RESULT_OK, returnIntent)
        super.finish()
    }

    /**
     * Empty and without super, so the back button does nothing; the screen closes through the
     * complete buttons and finish.
     */
    override fun onBackPressed() {

    }

    /**
     * For the two ad placements, finish is passed to showNativeAd as its callback. When opened
     * from a box without afterAd, the screen finishes at once.
     */
    private fun completeWithAd() {

        if (afterAd) {
            showNativeAd("delivery_after_box") {
                finish()
            }
        } else if (!fromBox) {
            showNativeAd("delivery_weather_complete") {
                finish()
            }
        } else {
            finish()
        }


    }

    companion object {
        /** The clicks of the screen's buttons: skip, done, delivery time and refresh. */
        @JvmStatic
        fun onViewClick(activity: WeatherActivity, view: View) = when (view.id) {
            // Any id other than these three, refresh included, goes to onPressAddressClick.
            R.id.btn_pray_skip -> activity.onSampleCompleteClick(view)
            R.id.btn_pray_check -> activity.onUserCompleteClick(view)
            R.id.btn_weather_delivery -> activity.onSettingClick(view)
            else -> activity.onPressAddressClick(view)
        }
    }
}
