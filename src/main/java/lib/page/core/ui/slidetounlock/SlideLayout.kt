package lib.page.core.ui.slidetounlock

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import lib.page.core.OnSlideListener

/**
 * The slide-to-unlock track of the lock screen. Its first child is the thumb: a drag that starts
 * on it moves it along the track and reports the progress to the listener.
 */
class SlideLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private var listener: OnSlideListener? = null
    private var sliding = false
    private var downX = 0f

    private val thumb: View
        get() = getChildAt(0)

    /** How far the thumb can go. */
    private val track: Float
        get() = (width - paddingLeft - paddingRight - thumb.left * 2 - thumb.width).coerceAtLeast(1).toFloat()

    fun setOnSlideListener(listener: OnSlideListener) {
        this.listener = listener
    }

    /** A drag that starts on the thumb belongs to the track, not to the thumb's own views. */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean =
        event.actionMasked == MotionEvent.ACTION_DOWN && onThumb(event)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> if (onThumb(event)) {
                sliding = true
                // Keeps the grab offset, so a thumb that has already moved does not jump under the
                // finger.
                downX = event.x - thumb.translationX
                listener?.onSlideStart(this)
            }
            MotionEvent.ACTION_MOVE -> if (sliding) {
                // Clamped to 0..track, so the reported progress stays between 0 and 1.
                thumb.translationX = (event.x - downX).coerceIn(0f, track)
                listener?.onSlide(this, thumb.translationX / track)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (sliding) {
                sliding = false
                listener?.onSlideEnd(this)
            }
        }
        // True only while sliding, so the rest of a gesture comes here only if it began on the
        // thumb.
        return sliding
    }

    /** Brings the thumb back to the start of the track. */
    fun reset() {
        thumb.animate().translationX(0f).setDuration(200).start()
    }

    private fun onThumb(event: MotionEvent): Boolean =
        event.x >= thumb.left + thumb.translationX && event.x <= thumb.right + thumb.translationX
}
