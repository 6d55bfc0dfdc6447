package lib.page.core

import kotlinx.coroutines.DisposableHandle as Disposable
import kotlin.coroutines.CoroutineContext as ExecutionContext

/**
 * Implementations must supply resumeAfterDelay; scheduleTimeout falls back to
 * DefaultDelay.INSTANCE unless overridden.
 */
interface DelayScheduler {
    /**
     * Resumes [continuation] after [timeMillis] milliseconds.
     */
    fun resumeAfterDelay(timeMillis: Long, continuation: ResumableContinuation)

    /**
     * Schedules [block] to run after [timeMillis]; the returned handle disposes the request.
     */
    fun scheduleTimeout(timeMillis: Long, block: Runnable, context: ExecutionContext): Disposable =
        DefaultDelay.INSTANCE.scheduleTimeout(timeMillis, block, context)
}
