package lib.page.core

import kotlin.coroutines.Continuation as CompletionCallback
import kotlin.coroutines.CoroutineContext as ExecutionContext

/**
 * Continuation that rethrows a failed result and otherwise passes the result through.
 */
class CoroutineContinuation(
    completion: CompletionCallback<Any?>,
    context: ExecutionContext
) : SuspendContinuationBase(completion, context) {

    override fun invokeSuspend(result: Any?): Any? {
        // A failed result throws here, so it never reaches the caller as a value.
        ResultUtils.throwOnFailure(result)
        return result
    }
}
