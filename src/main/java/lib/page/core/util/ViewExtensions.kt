package lib.page.core.util

import android.os.SystemClock
import android.view.View

object ViewExtensions {
    private const val THROTTLE_MS = 600L

    /** A click listener that ignores clicks coming sooner than THROTTLE_MS after the last one. */
    fun View.onThrottleClick(action: (View) -> Unit) {
        // Each call keeps its own time, so every view is throttled apart from the others; 0 means
        // no click yet.
        var last = 0L
        setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            // A dropped click does not move last: clicks at 1,000 and 1,500 ms run once, and a
            // third at 1,600 ms runs again.
            if (last == 0L || now - last >= THROTTLE_MS) {
                last = now
                action(it)
            }
        }
    }
}
