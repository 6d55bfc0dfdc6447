/*
 * Logs each search query from a flow and filters the activity's categories by it.
 */
package net.melsara.category

import lib.page.core.util.CLog

internal class SearchQueryCollector(private val activity: CategoryActivity) {
    suspend operator fun invoke(query: CharSequence?) {
        CLog.d("DEVUSER", "flow로 받는다 $query")
        // A null query reaches the search as the text "null".
        activity.searchCategoryItem(query.toString())
    }
}
