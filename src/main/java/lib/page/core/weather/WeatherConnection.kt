package lib.page.core.weather

import androidx.core.content.ContextCompat
import lib.page.core.CoreApplication
import lib.page.core.PrefStore
import lib.page.core.R
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/** The weather screen's web services: IP geolocation and the current weather of a place. */
object WeatherConnection {
    /** The setting that holds the services' address; the app's default comes from its resources. */
    const val SERVER_URL = "WEATHER_SERVER_URL"

    /** Answers come on the main thread, where the screen shows them. */
    val conn: Retrofit
        get() = CoreApplication.getAppContext().let { context ->
            Retrofit.Builder()
                .baseUrl(PrefStore.getString(SERVER_URL, context.getString(R.string.weather_server_url)))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(ContextCompat.getMainExecutor(context))
                .build()
        }

    /**
     * The paths are relative, so they resolve under the base address, as in
     * weather?lat=37.5&lon=127.0.
     */
    interface OpenWeatherService {
        @GET("geoip")
        fun getGeoIp(): Call<IpApiModel?>

        @GET("weather")
        fun getWeather(@Query("lat") lat: Double, @Query("lon") lon: Double): Call<WeatherModel?>
    }
}

/** An IP geolocation answer: status "success" with the place, or another status without one. */
class IpApiModel(val status: String?, val lat: Double, val lon: Double)

/** The current weather of a place: the temperature in Celsius and a word for the sky. */
class WeatherModel(val temp: Double, val description: String?)
