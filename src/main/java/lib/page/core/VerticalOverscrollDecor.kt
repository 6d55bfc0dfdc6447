package lib.page.core

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Pulls a ScrollView past its top or bottom with the finger (at half the finger's distance). When
 * let go it springs back; a pull longer than THRESHOLD_DP passes through STATE_BOUNCE_BACK, and
 * one past the end runs onOverscroll first.
 */
@SuppressLint("ClickableViewAccessibility")
class VerticalOverscrollDecor(
    private val adapter: ScrollViewOverscrollAdapter,
    private val onOverscroll: () -> Unit,
) : OverscrollDecor {
    override var stateListener: OverscrollListener? = null
    override var cutIndex = 0

    private var state = OverscrollState.STATE_IDLE
    private var lastY = 0f
    private var startY = 0f

    init {
        // The platform glow is turned off so that only this decor's pull shows at the edges.
        adapter.view.overScrollMode = android.view.View.OVER_SCROLL_NEVER
        // A clickable page inside takes the touches that land on it, and a view that can't scroll
        // never takes them back, so the decor hears the page too; on the screen's y, as the two
        // views and the pulled view's own y move apart.
        for (target in listOfNotNull(adapter.view, adapter.view.getChildAt(0))) {
            target.setOnTouchListener { touched, event -> onTouch(touched, event) }
        }
    }

    private fun onTouch(touched: View, event: MotionEvent): Boolean {
        val view = adapter.view
        when (event.actionMasked) {
            // The gesture's first dy is measured from where the finger went down.
            MotionEvent.ACTION_DOWN -> lastY = event.rawY
            MotionEvent.ACTION_MOVE -> {
                val dy = event.rawY - lastY
                if (state == OverscrollState.STATE_IDLE) {
                    val side = when {
                        dy > 0 && adapter.isInAbsoluteStart() -> OverscrollState.STATE_DRAG_START_SIDE
                        dy < 0 && adapter.isInAbsoluteEnd() -> OverscrollState.STATE_DRAG_END_SIDE
                        else -> null
                    }
                    if (side == null) {
                        // While the view can still scroll, lastY follows the finger, so a pull
                        // starts where the edge was reached rather than at the down.
                        lastY = event.rawY
                        // False lets the ScrollView scroll as usual.
                        return false
                    }
                    startY = lastY
                    // The pull is no long press of the page.
                    touched.cancelLongPress()
                    moveTo(side)
                }
                // The view moves half the finger's travel since the pull began: a 120 px drag
                // moves it 60 px.
                val offset = (event.rawY - startY) / 2
                val pastEnd = if (state == OverscrollState.STATE_DRAG_START_SIDE) offset > 0 else offset < 0
                // A finger moved back across the start point holds the view at rest instead of
                // pulling it the wrong way.
                view.translationY = if (pastEnd) offset else 0f
                return true
            }
            // The listener may take the page away while it hears the bounce back, which cancels
            // the touch again: that cancel finds the decor bouncing back already.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (state != OverscrollState.STATE_IDLE && state != OverscrollState.STATE_BOUNCE_BACK) {
                // The threshold in px: at density 3, 60 dp is 180 px. Since the view moves half
                // the drag, that takes a 360 px drag.
                val pulled = abs(view.translationY) >= THRESHOLD_DP * view.resources.displayMetrics.density
                // Only a pull past the end goes on to the next item; the callback runs while its
                // owner still holds the view, before the state change may take it away.
                if (pulled && state == OverscrollState.STATE_DRAG_END_SIDE) onOverscroll()
                if (pulled) moveTo(OverscrollState.STATE_BOUNCE_BACK)
                // The spring back runs on every release, including short pulls.
                view.animate().translationY(0f).setDuration(BOUNCE_MS).start()
                // Idle is set at once while the animation still runs, so a new drag can begin
                // mid-bounce.
                moveTo(OverscrollState.STATE_IDLE)
                return true
            }
        }
        // DOWN and unhandled events are passed on, so the page and the scroll view still get their
        // taps and scrolls.
        return false
    }

    private fun moveTo(newState: OverscrollState) {
        val old = state
        state = newState
        // The listener hears each change only after state is set, along with the state that was
        // left.
        stateListener?.onStateChange(old, newState)
    }

    companion object {
        const val THRESHOLD_DP = 60
        const val BOUNCE_MS = 200L
    }
}
