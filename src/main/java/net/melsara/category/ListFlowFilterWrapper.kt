/*
 * Filters a flow of category lists. Empty lists are dropped, and non-empty ones are forwarded
 * unchanged and in order.
 */
package net.melsara.category

import lib.page.core.CategoryItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only non-empty lists from the source flow
internal class ListFlowFilterWrapper(private val source: Flow<List<CategoryItem>>) : Flow<List<CategoryItem>> {
    override suspend fun collect(collector: FlowCollector<List<CategoryItem>>) {
        // The source is collected again for each collector, in that collector's coroutine.
        source.collect { list ->
            if (list.isNotEmpty()) {
                collector.emit(list)
            }
        }
    }
}
