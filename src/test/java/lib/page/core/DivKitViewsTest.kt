/*
 * Robolectric tests for view-level card behaviour, all run against one Div2View whose resolver's
 * variables show what actions did. setVariable builds an action whose URL sets one variable, and
 * timer wires a DivTimer to that view so its tick and end actions write "ticked" and "ended" while
 * the elapsed time goes to "elapsed". Time only moves when idle advances the paused main looper,
 * so timer and tooltip checks are taken after exact idle spans. Other tests cover long-click
 * actions, error-collector tracking by binding key, dividers drawn from a stroke style, focus ids,
 * a view factory, tab scrolling, raw JSON deletion in SQLite and the tooltip show and hide cycle.
 */
package lib.page.core

import android.animation.ValueAnimator
import android.app.Activity
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.widget.FrameLayout
import com.yandex.div.core.view2.Div2View
import com.yandex.div.core.view2.divs.widgets.DivGridLayout
import com.yandex.div.core.view2.divs.widgets.DivLinearLayout
import com.yandex.div.core.view2.divs.widgets.DivSliderView
import com.yandex.div.internal.widget.tabs.BaseIndicatorTabLayout
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DivKitViewsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * One view per test instance; its resolver supplies both the variables read below and the
     * resolver handed to controllers.
     */
    private val divView = Div2View(app)
    /**
     * A getter, so each read sees the resolver's current variable map.
     */
    private val variables get() = divView.expressionResolver.variables

    /**
     * The action's log id is the variable name; name and value go into the set_variable query.
     */
    private fun setVariable(name: String, value: String) =
        DivAction(name, Uri.parse("div-action://set_variable?name=$name&value=$value"))

    /**
     * Advances the main looper by ms milliseconds, running every task due in that span.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * A tick of 0 and a null end are both allowed; the controller is attached to divView before it
     * is returned so its actions have a view to run on.
     */
    private fun timer(tick: Long, end: Long?) = DivTimerController(
        DivTimer("t", "elapsed", Expression(tick), end?.let { Expression(it) },
            listOf(setVariable("ended", "yes")), listOf(setVariable("ticked", "yes"))),
        DivActionBinder(), TimerContext(), divView.expressionResolver
    ).also { it.divView = divView }

    @Test
    fun timerStartsTicksAndEnds() {
        // Ticks every 1000 ms and ends at 2500 ms.
        timer(1000L, 2500L).start()
        // start writes 0 at once, before any time passes.
        assertEquals("0", variables["elapsed"])
        idle(1000)
        assertEquals("1000", variables["elapsed"])
        assertEquals("yes", variables["ticked"])
        idle(1000)
        assertEquals("2000", variables["elapsed"])
        // At 2000 ms the end has not yet been reached.
        assertNull(variables["ended"])
        idle(500)
        // The end fires at 2500 ms, between ticks, and sets elapsed to the end time rather than
        // the last tick.
        assertEquals("2500", variables["elapsed"])
        assertEquals("yes", variables["ended"])
    }

    @Test
    fun timerWithoutTickIntervalOnlyEndsAndAStopInterruptsIt() {
        // A tick interval of 0 gives no ticks; only the end at 2500 ms runs.
        timer(0L, 2500L).start()
        idle(2500)
        assertEquals("2500", variables["elapsed"])
        assertNull(variables["ticked"])
        // Cleared so the second timer's values are not mixed with the first's.
        variables.clear()
        val endless = timer(1000L, null)
        endless.start()
        // After 1500 ms, one tick at 1000 ms has run.
        idle(1500)
        endless.stop()
        // stop keeps the last ticked value rather than the 1500 ms actually elapsed.
        assertEquals("1000", variables["elapsed"])
        idle(5000)
        // No ticks follow stop, and a timer with no end never sets ended.
        assertEquals("1000", variables["elapsed"])
        assertNull(variables["ended"])
    }

    @Test
    fun longClickRunsItsActions() {
        val view = View(app)
        // The list holds a set_variable action and an action with a plain web link; only the first
        // changes variables.
        view.setOnLongClickListener(
            LongClickActionListener(view, BindContext(divView, divView.expressionResolver), DivActionBinder(),
                listOf(setVariable("x", "1"), DivAction("other", Uri.parse("https://example.com/a"))))
        )
        // The listener reports the long click as handled.
        assertTrue(view.performLongClick())
        // Only one variable exists afterward, so the second action set nothing.
        assertEquals(mapOf("x" to "1"), variables)
    }

    @Test
    fun errorTrackerFollowsTheBoundKey() {
        val registry = ErrorCollectors()
        // The tracker observes these keys, so changing value moves its subscription.
        val keys = KeyObservable(BindingKey("a", null))
        val tracker = DivErrorTracker(registry, divView, true, keys)
        // Creating an enabled tracker subscribes one observer to the collector for "a".
        assertEquals(1, registry.getOrCreate("a", null).observers.size)
        // Switching the key unsubscribes from "a" and subscribes to "b", so one collector is
        // watched at a time.
        keys.value = BindingKey("b", null)
        assertEquals(0, registry.getOrCreate("a", null).observers.size)
        assertEquals(1, registry.getOrCreate("b", null).observers.size)
        // Each setRootView gives a new collector, compared by identity below.
        tracker.setRootView(FrameLayout(app))
        val first = tracker.errorCollector
        tracker.setRootView(FrameLayout(app))
        assertNotSame(first, tracker.errorCollector)
        // a disabled tracker watches no collector and puts no counter on the root
        val off = DivErrorTracker(registry, divView, false, KeyObservable(BindingKey("c", null)))
        off.setRootView(FrameLayout(app))
        assertNull(off.errorCollector)
        // Nothing subscribes to "c", even after a root view is set.
        assertEquals(0, registry.getOrCreate("c", null).observers.size)
    }

    @Test
    fun dividerFollowsTheStyleStroke() {
        val layout = DivLinearLayout(app)
        val resolver = divView.expressionResolver
        val stroke = StrokeValue(Expression(Color.RED), Expression(2L))
        // The style's stroke is red with width 2; invoke applies it at once.
        DividerDrawableUpdater(DivDividerStyle(stroke), resolver, layout, resolver).invoke(Unit)
        val drawable = layout.dividerDrawable as GradientDrawable
        // Width 2 is in dp: the drawable's height is 2 times the display density, truncated to
        // Int.
        assertEquals((2 * app.resources.displayMetrics.density).toInt(), drawable.intrinsicHeight)
        DividerDrawableUpdater(DivDividerStyle(null), resolver, layout, resolver).invoke(Unit)
        // A style without a stroke removes the divider.
        assertNull(layout.dividerDrawable)
    }

    @Test
    fun focusLeftIdSetterGivesOneViewIdPerStringId() {
        // Shared by both setters so the same string maps to the same view id.
        val ids = IdResolver()
        val first = View(app).also { FocusLeftIdSetter(it, ids)("next") }
        val second = View(app).also { FocusLeftIdSetter(it, ids)("next") }
        assertNotEquals(View.NO_ID, first.nextFocusLeftId)
        // Both views asking for "next" get the same generated id, and it is not NO_ID.
        assertEquals(first.nextFocusLeftId, second.nextFocusLeftId)
    }

    @Test
    fun viewFactoryMakesANewSliderOrGrid() {
        val host = WidgetCreator(app)
        // The Int argument picks the kind: 0 a slider, 1 a grid.
        assertTrue(ViewFactory(host, 0).createView() is DivSliderView)
        assertTrue(ViewFactory(host, 1).createView() is DivGridLayout)
        // Each call makes a new view; nothing is reused.
        assertNotSame(ViewFactory(host, 1).createView(), ViewFactory(host, 1).createView())
    }

    @Test
    fun tabScrollAnimatorScrollsToTheAnimatedX() {
        val tabs = BaseIndicatorTabLayout(app)
        // A 1000 px child in a 100 px layout leaves room to scroll to 120.
        tabs.addView(View(app).apply { minimumWidth = 1000 })
        tabs.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(10, MeasureSpec.EXACTLY))
        tabs.layout(0, 0, 100, 10)
        // Setting the play time to the full duration sends the final value 120 to the listener.
        ValueAnimator.ofInt(0, 120).apply {
            addUpdateListener(TabScrollAnimator(tabs))
            currentPlayTime = duration
        }
        // The listener scrolls the layout to the animated value.
        assertEquals(120, tabs.scrollX)
    }

    @Test
    fun rawJsonDeleterDeletesTheGivenIds() {
        // An in-memory database, since create(null) has no file.
        val db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE raw_json (raw_json_id TEXT PRIMARY KEY, raw_json_data TEXT)")
        // The id with a quote checks that ids are bound, not spliced, into the delete.
        listOf("a'b", "c", "d").forEach { db.execSQL("INSERT INTO raw_json VALUES (?, '{}')", arrayOf(it)) }
        // Deletes "a'b" and "c"; "d" must remain.
        RawJsonDeleter(linkedSetOf("a'b", "c")).execute(DatabaseHandle(db))
        db.rawQuery("SELECT raw_json_id FROM raw_json", null).use {
            assertTrue(it.moveToFirst())
            assertEquals("d", it.getString(0))
            assertEquals(1, it.count)
        }
        db.close()
    }

    @Test
    fun tooltipShowsBesideItsAnchorAndHidesAfterItsDuration() {
        // A real activity gives the anchor a window, which a popup needs to show.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val anchor = View(activity)
        activity.setContentView(anchor)
        // Runs pending layout so the anchor is attached before any tooltip is shown.
        idle(0)
        // The first lambda always returns true; the main-looper handler runs the hide delay.
        val owner = TooltipController({ _, _ -> true }, ErrorCollectors(), VisibilityActionTracker(),
            AccessibilityStateProvider(), Handler(Looper.getMainLooper()))
        val resolver = divView.expressionResolver
        // Registers a fresh TooltipData under "tip" and finishes its show callback; laidOut false
        // leaves the view unplaced to exercise delayed placement.
        fun show(width: Int, failed: Boolean, laidOut: Boolean = true): Pair<TooltipData, View> {
            val tooltipView = View(activity).apply { if (laidOut) layout(0, 0, width, 20) }
            // Shown for 1000 ms at the bottom.
            val config = TooltipConfig("tip", Expression(1000L), "bottom")
            val data = TooltipData(TooltipPopupWindow(tooltipView, width, 20))
            owner.tooltips["tip"] = data
            TooltipShowCallback(data, anchor, owner, divView, config, false, tooltipView, data.popup, resolver,
                BindContext(divView, resolver), DivNode()).finish(failed)
            return data to tooltipView
        }
        // A failed finish leaves the popup hidden.
        assertFalse(show(50, true).first.popup.isShowing)
        val (data, tooltipView) = show(50, false)
        assertTrue(data.popup.isShowing)
        // Showing marks the tooltip view visible in the tracker.
        assertSame(tooltipView, owner.visibilityActionTracker.visibleViews.values.single())
        // After the 1000 ms duration the popup hides and the data is marked dismissed.
        idle(1000)
        assertFalse(data.popup.isShowing)
        assertTrue(data.dismissed)
        // wider than the screen: shown narrower, with the error reported for the card
        assertTrue(show(100_000, false).first.popup.isShowing)
        // The width becomes exactly the screen width in pixels.
        assertEquals(app.resources.displayMetrics.widthPixels, owner.tooltips.getValue("tip").popup.width)
        assertEquals("Tooltip width > screen size, width was changed",
            owner.errorCollectors.getOrCreate(divView.dataTag, divView.divData).errors.single().message)
        // not laid out yet: shown at once, placed and tracked on its first layout
        owner.visibilityActionTracker.visibleViews.clear()
        val (late, lateView) = show(50, false, laidOut = false)
        assertTrue(late.popup.isShowing)
        // Not tracked until laid out.
        assertTrue(owner.visibilityActionTracker.visibleViews.isEmpty())
        // The first layout places the tooltip and starts its visibility tracking.
        lateView.layout(0, 0, 50, 20)
        assertSame(lateView, owner.visibilityActionTracker.visibleViews.values.single())
    }
}
