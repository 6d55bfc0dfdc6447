/*
 * Coroutine context key identified by a ThreadLocal; data class equality compares that
 * ThreadLocal.
 */
package lib.page.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement as ThreadLocalElement

data class ThreadLocalKey(private val threadLocal: ThreadLocal<*>): CoroutineContext.Key<ThreadLocalElement<*>>
