package lib.page.core.weather

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import lib.page.core.PrefStore
import lib.page.core.R
import lib.page.core.util.CLog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.math.roundToInt

/**
 * The weather card: the current temperature and sky of a place. A sample or IP place is given at
 * its start; the device's location comes as a LocationEvent, and each later one shows its weather.
 */
class CurrentWeatherFragment : Fragment() {
    /** The weather screen posts it when its guides are to go. */
    class GuideHideEvent

    /**
     * Registered from creation to destruction, so events reach the fragment even while it has no
     * view; the answer checks for one.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_current_weather, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws without arguments, which is why newInstance gives an empty Bundle.
        val args = requireArguments()
        // A LAT key marks a fixed place, a sample or IP one; otherwise the card waits for a
        // LocationEvent.
        if (args.containsKey(LAT)) {
            showWeather(args.getDouble(LAT), args.getDouble(LON))
        } else {
            // Until a location comes, the card shows the place it showed last.
            PrefStore.getString(LAST_PLACE, null)?.split(',')?.let { showWeather(it[0].toDouble(), it[1].toDouble()) }
        }
    }

    /**
     * Delivered on the main thread, where the answers also come, so latest is read and written on
     * one thread only.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLocationEvent(event: LocationEvent) = showWeather(event.latitude, event.longitude)

    /** The last place asked for; an answer for an earlier one is dropped. */
    private var latest: Call<WeatherModel?>? = null

    private fun showWeather(lat: Double, lon: Double) {
        // Saved before asking, as "lat,lon" such as "37.5,127.0", so a later start shows this
        // place even if the answer fails.
        PrefStore.putString(LAST_PLACE, "$lat,$lon")
        val service = WeatherConnection.conn.create(WeatherConnection.OpenWeatherService::class.java)
        // Replacing latest makes the answer for any earlier place fail the check below.
        latest = service.getWeather(lat, lon)
        latest!!.enqueue(object : Callback<WeatherModel?> {
            override fun onResponse(call: Call<WeatherModel?>, response: Response<WeatherModel?>) {
                if (call != latest) return
                // An answer without a body changes nothing on the card.
                val weather = response.body() ?: return
                // After the view is destroyed the answer is dropped.
                val view = view ?: return
                // 1 shows Celsius; any other stored value shows Fahrenheit.
                val celsius = PrefStore.getInt(1, "WEATHER_USER_SETTING_IS_CELSIUS") == 1
                // The service gives Celsius: 20 °C is 20 × 9 / 5 + 32 = 68 °F, and 21.4 °C gives
                // 70.52, shown as 71.
                val degrees = if (celsius) weather.temp else weather.temp * 9 / 5 + 32
                view.requireViewById<TextView>(R.id.text_temperature).text =
                    getString(if (celsius) R.string.weather_celsius else R.string.weather_fahrenheit, degrees.roundToInt())
                view.requireViewById<TextView>(R.id.text_weather_desc).text = weather.description
            }

            // A failure is only logged; the card keeps what it showed.
            override fun onFailure(call: Call<WeatherModel?>, t: Throwable) {
                CLog.w("DEV_WEATHER", "weather: $t")
            }
        })
    }

    companion object {
        private const val LAT = "lat"
        private const val LON = "lon"
        private const val LAST_PLACE = "WEATHER_LAST_PLACE"

        /** Waits for the device's location. */
        fun newInstance() = CurrentWeatherFragment().apply { arguments = Bundle() }

        /**
         * The place goes in the arguments, so a recreated fragment shows it again.
         */
        fun newInstanceSample(lat: Double, lon: Double) = CurrentWeatherFragment().apply {
            arguments = Bundle().apply {
                putDouble(LAT, lat)
                putDouble(LON, lon)
            }
        }

        /** A pull on the card refreshes the weather as the screen's refresh button does. */
        @JvmStatic
        fun handleRefresh(fragment: CurrentWeatherFragment) {
            (fragment.activity as? WeatherActivity)?.refreshWeather()
        }

        /** The card shows an IP place as it shows a sample one. */
        fun newInstanceGeoIp(lat: Double, lon: Double) = newInstanceSample(lat, lon)
    }
}
