/*
 * A context element registered under the CoroutineExceptionHandler key, so a scope that includes
 * it routes uncaught failures here.
 */
package net.melsara.main

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class CoroutineErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    // Uncaught coroutine exceptions are ignored
    override fun handleException(context: CoroutineContext, exception: Throwable) {
    }
}
