package lib.page.core

import android.view.View

/**
 * Gives each string id of a card one view id, made on first use.
 */
class IdResolver {
    private val ids = HashMap<String, Int>()

    /**
     * Repeated calls with one string id return the same view id for as long as this resolver
     * lives.
     */
    fun resolveId(id: String): Int = ids.getOrPut(id) { View.generateViewId() }
}
