package lib.page.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * A continuation run as one step: [invokeSuspend] gets the outcome of the call it waited for (a
 * failure as [ResultUtils.Failure]), and what it returns, or throws, completes [completion].
 */
abstract class SuspendContinuationBase(
    private val completion: Continuation<Any?>,
    override val context: CoroutineContext
) : Continuation<Any?> {

    abstract fun invokeSuspend(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        // A failure is wrapped rather than rethrown, so invokeSuspend decides what to do with it.
        val outcome = result.getOrElse { ResultUtils.Failure(it) }
        // Anything invokeSuspend throws completes the caller as a failure.
        completion.resumeWith(runCatching { invokeSuspend(outcome) })
    }
}
