package lib.page.core

/**
 * A named timer. Once started it ticks every timeValue ms and ends after endValue ms; without a
 * timeValue it doesn't tick, and without an endValue it runs until stopped. Each callback gets the
 * ms elapsed since the start.
 */
class Timer(
    val name: String,
    private val onInterrupt: (Long) -> Unit,
    private val onStart: (Long) -> Unit,
    private val onEnd: (Long) -> Unit,
    private val onTick: (Long) -> Unit,
    private val context: TimerContext
) {
    var endValue: Long? = null
    var timeValue: Long? = null

    private var running = false
    private var elapsed = 0L
    private var nextAt = 0L

    private val step = Runnable {
        // The step runs at nextAt, so elapsed jumps to that point instead of reading a clock.
        elapsed = nextAt
        val end = endValue
        // Reaching endValue ends the timer without a tick at that moment, even if a tick falls due
        // then too.
        if (end != null && elapsed >= end) {
            running = false
            onEnd(elapsed)
        } else {
            onTick(elapsed)
            scheduleNext()
        }
    }

    /**
     * Does nothing while the timer runs.
     */
    fun start() {
        if (running) return
        running = true
        // Reset, so a restart counts from zero again.
        elapsed = 0L
        onStart(elapsed)
        scheduleNext()
    }

    fun stop() {
        if (!running) return
        running = false
        // Removing the pending step keeps it from firing after stop.
        context.handler.removeCallbacks(step)
        onInterrupt(elapsed)
    }

    private fun scheduleNext() {
        // The next stop is the sooner of the next tick and the end. For example, timeValue 300,
        // endValue 1000 and elapsed 900 give 1000. With neither value set, nothing is posted and
        // the timer stays running.
        nextAt = listOfNotNull(timeValue?.let { elapsed + it }, endValue).minOrNull() ?: return
        context.handler.postDelayed(step, nextAt - elapsed)
    }
}
