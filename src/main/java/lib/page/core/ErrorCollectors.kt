package lib.page.core

/**
 * One ErrorCollector for each card tag and data, made on first use.
 */
class ErrorCollectors {
    private val collectors = HashMap<BindingKey, ErrorCollector>()

    /**
     * One collector per BindingKey; no entry is ever removed from the map.
     */
    fun getOrCreate(tag: String, data: Any?): ErrorCollector =
        collectors.getOrPut(BindingKey(tag, data)) { ErrorCollector() }
}
