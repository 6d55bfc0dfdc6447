package lib.page.core

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the transform of each value to [collector]; [ref] holds the last value emitted.
 */
class MappedCollector<T, R>(
    private val ref: ValueRef,
    private val collector: FlowCollector<R>,
    private val transform: suspend (T) -> R
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val mapped = transform(value)
        // ref is set before emitting, so it holds the value even if the downstream collector
        // throws.
        ref.value = mapped
        collector.emit(mapped)
    }
}
