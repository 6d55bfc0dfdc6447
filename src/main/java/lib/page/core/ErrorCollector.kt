package lib.page.core

/**
 * The errors and warnings of one card, and the observers that are told of them.
 */
class ErrorCollector {
    @JvmField
    val errors = mutableListOf<Throwable>()

    @JvmField
    val warnings = mutableListOf<Throwable>()

    val observers = mutableListOf<(List<Throwable>, List<Throwable>) -> Unit>()

    fun notifyObservers() {
        // Iterates over a copy, so an observer may add or remove observers while it is being
        // notified.
        observers.toList().forEach { it(errors, warnings) }
    }

    /**
     * Sends the current lists to every observer again.
     */
    fun refresh() = notifyObservers()
}
