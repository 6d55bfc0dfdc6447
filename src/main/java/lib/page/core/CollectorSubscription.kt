package lib.page.core

import java.io.Closeable

/**
 * An observer's place in a collector; closing it stops the observer hearing from that collector.
 */
class CollectorSubscription(
    private val collector: ErrorCollector,
    private val observer: (List<Throwable>, List<Throwable>) -> Unit
) : Closeable {
    override fun close() {
        // The same lambda is removed by identity, so closing twice changes nothing more.
        collector.observers.remove(observer)
    }
}
