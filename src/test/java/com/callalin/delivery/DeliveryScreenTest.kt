/*
 * Robolectric tests that inflate the delivery screen's binding into an activity launched through
 * Screens and wait until it is laid out and bound. They check that every binding field is set and
 * that the nested views hang where expected. They also check that a tap on the arrow image reaches
 * the next button's click handler.
 */
package com.callalin.delivery

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.databinding.ViewDataBinding
import com.callalin.delivery.databinding.ActivityDeliveryOthersBinding
import com.callalin.delivery.databinding.BtnDeliveryNextBinding
import java.lang.reflect.Modifier
import net.melsara.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeliveryScreenTest {
    /** The delivery screen shown on the running app's activity. */
    private fun show(activity: Activity): ActivityDeliveryOthersBinding {
        val screen = ActivityDeliveryOthersBinding.inflate(activity.layoutInflater)
        activity.setContentView(screen.root)
        // A nonzero width means the tap coordinates below land on laid-out pixels. No pending
        // bindings means the fields hold bound values.
        Screens.waitFor { screen.btnDeliveryNext.width > 0 && !screen.hasPendingBindings() }
        return screen
    }

    private fun assertAllBound(binding: ViewDataBinding, type: Class<*>) {
        // Static fields are skipped. Each instance field is read by reflection, and its name is
        // the failure message, so a null view names itself.
        for (field in type.declaredFields.filter { !Modifier.isStatic(it.modifiers) }) {
            assertNotNull(field.name, field.get(binding))
        }
    }

    @Test
    fun theScreenAndItsNextButtonInflateWithEveryViewBound() {
        val activity = Screens.launch().get()
        val screen = show(activity)
        assertAllBound(screen, ActivityDeliveryOthersBinding::class.java)
        assertSame(screen.root, screen.layoutBubbleToday.root.parent.parent)
        // The screen reaches the next button's own parts.
        assertTrue(generateSequence(screen.imgBtnNext as View) { it.parent as? View }.contains(screen.btnDeliveryNext))

        assertAllBound(BtnDeliveryNextBinding.inflate(activity.layoutInflater), BtnDeliveryNextBinding::class.java)
    }

    @Test
    fun aTapOnTheNextArrowReachesTheNextButtonsHandler() {
        val activity = Screens.launch().get()
        val screen = show(activity)
        var clicks = 0
        screen.btnDeliveryNext.setOnClickListener { clicks++ }

        // Uses window coordinates of the arrow's centre because the events are dispatched to the
        // decor view at window level.
        val at = IntArray(2).also { screen.imgBtnNext.getLocationInWindow(it) }
        val x = at[0] + screen.imgBtnNext.width / 2f
        val y = at[1] + screen.imgBtnNext.height / 2f
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        }
        // Runs the queued main-looper tasks, so a click posted on ACTION_UP has run before the
        // count is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, clicks)
    }
}
