/*
 * Wraps a flow so that each collect builds a MappedCollector from a fresh ValueRef, the downstream
 * collector and the transform.
 */
package lib.page.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow<T, R>(
    val flow: Flow<T>,
    val transform: suspend (T) -> R
) : Flow<R> {

    override suspend fun collect(collector: FlowCollector<R>) {
        flow.collect(MappedCollector(ValueRef(), collector, transform))
    }
}
