package lib.page.core

import android.annotation.SuppressLint
import android.view.MotionEvent
import kotlin.math.abs

/**
 * Pulls a ScrollView past its top or bottom with the finger (at half the finger's distance). When
 * let go it springs back; a pull longer than THRESHOLD_DP passes through STATE_BOUNCE_BACK and
 * runs onOverscroll on the way.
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
        adapter.view.overScrollMode = android.view.View.OVER_SCROLL_NEVER
        adapter.view.setOnTouchListener { _, event -> onTouch(event) }
    }

    private fun onTouch(event: MotionEvent): Boolean {
        val view = adapter.view
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> lastY = event.y
            MotionEvent.ACTION_MOVE -> {
                val dy = event.y - lastY
                if (state == OverscrollState.STATE_IDLE) {
                    val side = when {
                        dy > 0 && adapter.isInAbsoluteStart() -> OverscrollState.STATE_DRAG_START_SIDE
                        dy < 0 && adapter.isInAbsoluteEnd() -> OverscrollState.STATE_DRAG_END_SIDE
                        else -> null
                    }
                    if (side == null) {
                        lastY = event.y
                        return false
                    }
                    startY = lastY
                    moveTo(side)
                }
                val offset = (event.y - startY) / 2
                val pastEnd = if (state == OverscrollState.STATE_DRAG_START_SIDE) offset > 0 else offset < 0
                view.translationY = if (pastEnd) offset else 0f
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (state != OverscrollState.STATE_IDLE) {
                val pulled = abs(view.translationY) >= THRESHOLD_DP * view.resources.displayMetrics.density
                if (pulled) moveTo(OverscrollState.STATE_BOUNCE_BACK)
                view.animate().translationY(0f).setDuration(BOUNCE_MS).start()
                if (pulled) onOverscroll()
                moveTo(OverscrollState.STATE_IDLE)
                return true
            }
        }
        return false
    }

    private fun moveTo(newState: OverscrollState) {
        val old = state
        state = newState
        stateListener?.onStateChange(old, newState)
    }

    companion object {
        const val THRESHOLD_DP = 60
        const val BOUNCE_MS = 200L
    }
}
