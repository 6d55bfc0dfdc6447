package lib.page.core

import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.DisposableHandle
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume

/**
 * The delay for schedulers that have none of their own: one daemon timer thread. A cancelled
 * coroutine or a disposed handle drops its pending task.
 */
class DefaultDelay private constructor() : DelayScheduler {
    /**
     * The thread is a daemon, so a pending delay never keeps the process alive. The one thread
     * runs every task in order of due time.
     */
    private val timer = Executors.newSingleThreadScheduledExecutor { Thread(it, "DefaultDelay").apply { isDaemon = true } }

    override fun resumeAfterDelay(timeMillis: Long, continuation: ResumableContinuation) {
        val task = timer.schedule({ continuation.resume(Unit) }, timeMillis, TimeUnit.MILLISECONDS)
        // cancel(false) drops a resume that is still pending, but it does not interrupt one
        // already running.
        continuation.invokeOnCancellation { task.cancel(false) }
    }

    override fun scheduleTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle {
        val task = timer.schedule(block, timeMillis, TimeUnit.MILLISECONDS)
        // Disposing after the block has run has no effect.
        return DisposableHandle { task.cancel(false) }
    }

    companion object {
        @JvmField
        val INSTANCE = DefaultDelay()
    }
}
