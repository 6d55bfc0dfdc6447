package lib.page.core.weather

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import lib.page.core.OneArgCallback
import org.greenrobot.eventbus.EventBus
import java.util.Locale

object LocationUtils {
    /** The countries that give temperatures in Fahrenheit. */
    private val FAHRENHEIT_COUNTRIES = setOf("US", "LR", "MM", "BS", "BZ", "KY", "PW")

    /**
     * Posts the device's location as a LocationEvent: the last one known, or else the next fix of
     * the GPS or network provider. Without a location permission nothing is posted. The event comes
     * after the caller's pending work on the main thread, such as adding the weather card.
     */
    fun getLocation(activity: Activity) {
        // Either permission is enough; with only the coarse one the fix is coarser.
        val granted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).any {
            ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
        }
        if (!granted) return
        // No LocationManager means nothing is posted.
        val manager = activity.getSystemService(LocationManager::class.java) ?: return
        // Only enabled providers, GPS first, so a known GPS fix wins over a network one.
        val providers = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER).filter { manager.isProviderEnabled(it) }
        providers.firstNotNullOfOrNull { manager.getLastKnownLocation(it) }?.let {
            // Posted to the main looper rather than at once, so it comes after the caller's
            // pending main-thread work.
            Handler(Looper.getMainLooper()).post { post(it) }
            return
        }
        // With no provider enabled nothing is posted.
        val provider = providers.firstOrNull() ?: return
        // A zero time and distance ask for the first fix as soon as it comes; the listener then
        // removes itself, so one event is posted.
        manager.requestLocationUpdates(provider, 0L, 0f, object : LocationListener {
            override fun onLocationChanged(location: Location) {
                manager.removeUpdates(this)
                post(location)
            }
        }, Looper.getMainLooper())
    }

    /** A location found goes on to the one who asked for it. */
    fun handleLocationResult(result: Any?, callback: OneArgCallback<Any?, *>) {
        callback(result)
    }

    private fun post(location: Location) = EventBus.getDefault().post(LocationEvent(location.latitude, location.longitude))

    /** 1 where temperatures are given in Celsius, 0 where in Fahrenheit. */
    fun getTempType(): Int = if (Locale.getDefault().country in FAHRENHEIT_COUNTRIES) 0 else 1

    /**
     * The first locale is the user's preferred one.
     */
    fun getLocale(context: Context): Locale = context.resources.configuration.locales[0]
}
