package lib.page.core

import com.yandex.div.core.view2.Div2View

/**
 * Ties a card's error counter to one collector of registry at a time; observer keeps the counts
 * that the counter shows.
 */
class ErrorBinding(val registry: ErrorCollectors, val divView: Div2View) {
    /**
     * At most one subscription, the one to the current collector.
     */
    var subscription: CollectorSubscription? = null

    var errorCount = 0
        private set

    var warningCount = 0
        private set

    /**
     * Keeps only the sizes; it holds no reference to the lists.
     */
    val observer: (List<Throwable>, List<Throwable>) -> Unit = { errors, warnings ->
        errorCount = errors.size
        warningCount = warnings.size
    }
}
