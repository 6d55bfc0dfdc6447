package net.melsara

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.FileProvider
import java.time.Duration
import net.melsara.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Test helpers: start the manifest's launcher, wait for background work, read the screen. */
object Screens {
    @Suppress("UNCHECKED_CAST")
    fun launch(): ActivityController<Activity> {
        val app = RuntimeEnvironment.getApplication()
        // FileProvider keeps its folders for the process, while each test has new ones.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        // The launcher comes from the manifest, so changing the launcher activity needs no change
        // here. A manifest without one fails at the !!.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup()
    }

    /** Starts the launcher, the main screen, and waits until its first page is laid out. */
    fun launchMain(): MainActivity = startMain().get() as MainActivity

    /** As launchMain, keeping the controller that pauses and resumes the main screen. */
    fun startMain(): ActivityController<Activity> =
        launch().also { controller -> waitFor { (controller.get() as MainActivity).pagerAdapter.getViewHolderAt(0) != null } }

    /**
     * Forgets the screens AppCompat would recreate for a new night mode: Robolectric never
     * destroys a test's screens, so those of other tests would be recreated out of their test.
     */
    fun forgetScreens() = (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates")
        .apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()

    /** The main screen's page on show. */
    fun MainActivity.current() = pagerAdapter.asyncListDiffer.currentList[binding.viewpager.currentItem]

    /**
     * Runs the main looper frame by frame until the condition holds, letting background threads
     * work between.
     */
    fun waitFor(condition: () -> Boolean) {
        // There are at most 200 rounds: 3.2 s of looper time (200 × 16 ms) and at least 4 s of
        // real sleep before the test fails.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            // The condition is checked after each frame and before the sleep, so a condition that
            // already holds returns after one frame.
            if (condition()) return
            // This is a real sleep, because background threads run on the real clock and idleFor
            // does not move that clock.
            Thread.sleep(20)
        }
        throw AssertionError("condition not met in time")
    }

    /** Grants the location permission and puts the device's last GPS fix at a place. */
    fun locateAt(lat: Double, lon: Double) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
        val location = Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lon; time = System.currentTimeMillis() }
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location)
    }

    /** Picks a choice of the main screen's share dialog; returns what it sent to the share sheet. */
    fun share(activity: MainActivity, choice: Int): Intent {
        activity.binding.btnShare.performClick()
        // The choice is a view id inside the latest dialog. An id that is not there fails at the
        // !!.
        ShadowDialog.getLatestDialog().findViewById<View>(choice)!!.performClick()
        var chooser: Intent? = null
        // The share sheet is started as a chooser. The also keeps that intent while the condition
        // tests it.
        waitFor { shadowOf(activity).nextStartedActivity?.also { chooser = it } != null }
        // The intent that was shared is the one wrapped inside the chooser.
        return chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
    }

    /**
     * Only visible views count, and a hidden group hides all of its children's texts. INVISIBLE
     * and GONE are both left out.
     */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        // Children are read in their order, depth first.
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
