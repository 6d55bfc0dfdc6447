/*
 * Robolectric tests drive real screens until a DispatchRunnable or a MultiCallbackAdapter runs,
 * then check the effect that shows: alpha, scroll, focus, location, result intent or fragment
 * state. The integer given with each target picks the action, so every code used here goes with
 * the type of target passed beside it. Posted work and animations run only when the main looper
 * moves, so the tests advance it by hand with idle and Screens.waitFor.
 */
package lib.page.core

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import java.time.Duration
import lib.page.core.gallery.GalleryPickerActivity
import lib.page.core.util.BottomSheetGalleryPicker
import lib.page.core.weather.CurrentWeatherFragment
import lib.page.core.weather.WeatherActivity
import lib.page.core.weather.WeatherConnection
import lib.page.core.weather.server.WeatherServer
import net.melsara.Screens
import net.melsara.category.CategoryActivity
import net.melsara.main.MainActivity
import net.melsara.myAffirmation.EditUserAffirmationActivity
import net.melsara.myAffirmation.UserAffirmationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The posted actions and callbacks of DispatchRunnable and MultiCallbackAdapter, as the app meets them. */
@RunWith(RobolectricTestRunner::class)
class CallbackDispatchersTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs the main-looper tasks due within the given time, moving the clock forward by that much.
     */
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * One second lets the main screen's startup posts settle.
     */
    private fun startMain(): MainActivity = Screens.launchMain().also { idle(1000) }

    /** Draws the screen frame by frame until the condition holds, as animated scrolls need. */
    private fun drawUntil(activity: Activity, condition: () -> Boolean) {
        val screen = activity.window.decorView
        // The bitmap is made once at the window's current size and reused for every draw in the
        // wait loop.
        val frame = Canvas(Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888))
        Screens.waitFor { screen.draw(frame); condition() }
    }

    @Test
    fun dispatchRunnablePlaysTheBookmarkScrollsTheChipsBackAndFocusesTheWriting() {
        // A page kept as favourite: the button fades and the bookmark animation shows and plays.
        val main = startMain()
        val bookmark = main.binding.lottieBookmark
        // Set to 0 first so that an alpha of 1 later proves the favourite action set it.
        bookmark.alpha = 0f
        main.binding.btnFavorite.performClick()
        Screens.waitFor { bookmark.visibility == View.VISIBLE }
        assertEquals(1f, bookmark.alpha)
        assertEquals(0f, main.binding.btnFavorite.alpha)

        // The category screen's chip row goes back to its start.
        main.binding.btnCategory.performClick()
        // The category screen is built from the intent the main screen asked to start, as the app
        // would build it.
        val request = shadowOf(main).nextStartedActivityForResult.intent
        val category = Robolectric.buildActivity(CategoryActivity::class.java, request).setup().get()
        Screens.waitFor { category.binding.recyclerAffirmation.childCount > 0 }
        val chips = category.binding.horizontalScorll
        // A 40 px wide chip row can scroll, so a scroll to 30 gives the dispatcher something to
        // undo.
        chips.layoutParams = chips.layoutParams.apply { width = 40 }
        chips.requestLayout()
        idle(100)
        chips.scrollTo(30, 0)
        assertTrue(chips.scrollX > 0)
        // Code 26 with a CategoryActivity is the chip-row reset.
        chips.post(DispatchRunnable(category, 26))
        drawUntil(category) { chips.scrollX == 0 }

        // The writing screen, opened from the own list, gives its text field the focus and the keyboard.
        val mine = Intent(app, UserAffirmationActivity::class.java).putExtra("type", UserAffirmationActivity.TYPE_MINE)
        val list = Robolectric.buildActivity(UserAffirmationActivity::class.java, mine).setup().get()
        // Lets the list screen finish loading before the add button is tapped.
        idle(1000)
        list.requireViewById<View>(net.melsara.R.id.btn_add).performClick()
        val write = shadowOf(list).nextStartedActivity
        val edit = Robolectric.buildActivity(EditUserAffirmationActivity::class.java, write).setup().get()
        idle(100)
        assertTrue(edit.editText.hasFocus())
        assertTrue(shadowOf(edit.getSystemService(InputMethodManager::class.java)).isSoftInputVisible)
    }

    @Test
    fun multiCallbackAdapterRefreshesTheWeatherHandsOnPicksAndLocationsAndClosesARefusedPicker() {
        // A pull on the weather card locates the device again.
        val server = WeatherServer.start().also { PrefStore.putString(WeatherConnection.SERVER_URL, it.url()) }
        // A local weather server was started and its URL stored for WeatherConnection; finally
        // stops it even when a wait fails.
        try {
            // Sets the device location that the weather screen reads.
            Screens.locateAt(37.5665, 126.978)
            val main = startMain()
            main.binding.btnDelivery.performClick()
            val weather = Robolectric.buildActivity(WeatherActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
            // Waits for the first fix to reach the activity before the device is moved.
            Screens.waitFor { weather.lat == 37.5665 }
            Screens.locateAt(35.1796, 129.0756)
            val card = weather.supportFragmentManager.findFragmentById(R.id.container_weather) as CurrentWeatherFragment
            // Code 0 on the weather card makes onRefresh locate again; the new latitude shows it
            // did.
            MultiCallbackAdapter(card, 0).onRefresh()
            Screens.waitFor { weather.lat == 35.1796 }
        } finally {
            server.stop()
        }

        // A location found goes on to whoever asked for it.
        var found: Any? = null
        val location = Location(LocationManager.GPS_PROVIDER)
        // Code 0 with a one-argument callback passes the location straight on.
        MultiCallbackAdapter(OneArgCallback<Any?, Unit> { found = it }, 0).onSuccess(location)
        assertSame(location, found)

        // The photo picker hands a pick back to its caller and closes.
        val picker = Robolectric.buildActivity(GalleryPickerActivity::class.java).setup().get()
        val photo = Uri.parse("content://photos/3")
        // Code 13 on the picker sets the result and finishes the activity.
        MultiCallbackAdapter(picker, 13).onActivityResult(ActivityResult(Activity.RESULT_OK, Intent().setData(photo)))
        assertTrue(picker.isFinishing)
        assertEquals(photo, shadowOf(picker).resultIntent.data)

        // The gallery sheet stays with its permissions granted, and closes when one is refused.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = BottomSheetGalleryPicker()
        sheet.show(host.supportFragmentManager, null)
        idle(100)
        // Code 14 on the sheet keeps it open while the permission is granted and dismisses it once
        // the permission is refused.
        MultiCallbackAdapter(sheet, 14).onActivityResult(mapOf("android.permission.READ_MEDIA_IMAGES" to true))
        idle(100)
        assertTrue(sheet.isAdded)
        MultiCallbackAdapter(sheet, 14).onActivityResult(mapOf("android.permission.READ_MEDIA_IMAGES" to false))
        idle(100)
        assertFalse(sheet.isAdded)
    }
}
