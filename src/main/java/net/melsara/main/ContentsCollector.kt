/*
 * Collects batches of screen items and appends them to the pager's current list. Content opened
 * from a notification is placed first when its category extra is also present. Both extras are
 * then removed so later batches don't add it again. The empty state is set from this batch
 * together with the pages already shown.
 */
package net.melsara.main

import kotlinx.coroutines.flow.FlowCollector
import lib.page.core.util.CLog
import lib.page.core.util.EventLogger
import net.melsara.data.ScreenItem
import net.melsara.room.model.Category
import net.melsara.room.model.Content
import net.melsara.room.model.LocalContent

class ContentsCollector(private val activity: MainActivity) : FlowCollector<List<ScreenItem>> {
    override suspend fun emit(value: List<ScreenItem>) {
        CLog.i("JDI_38", "collect Contents : " + value)
        CLog.d("GHLEESET", "collect 받음")
        val contents = value.toMutableList()
        val category = activity.intent?.getParcelableExtra<Category>("noti_category")
        val item = activity.intent?.getParcelableExtra<Content>("noti_content")

        // Content opened from a notification goes to the front of the list
        if (item != null) {
            if (category != null) {
                val id = category.id
                EventLogger.sendEventLog("click_noti_category_$id")
                activity.intent.removeExtra("noti_category")
                val categoryContent = LocalContent(category.groupId, id, null, item)
                // Example: a batch of three plus a notification item gives four, with the
                // notification item at index 0.
                contents.add(0, ScreenItem(0, 0, category, categoryContent, 15))
            }
            // Content without a category is dropped, but its extra is still cleared.
            activity.intent.removeExtra("noti_content")
        }
        // Empty state only while neither this batch, after any notification item was added, nor
        // the pages already shown hold anything.
        activity.emptySet(contents.isEmpty() && activity.pagerAdapter.asyncListDiffer.currentList.isEmpty())

        if (contents.isNotEmpty()) {
            val origin = activity.pagerAdapter.asyncListDiffer.currentList.toMutableList()
            val lastIndex = origin.size
            // New items go after the existing pages, so earlier pages keep their positions.
            origin.addAll(contents)
            CLog.i("JDI_38", "origin : " + lastIndex + ", new : " + value.size)
            activity.pagerAdapter.submitList(origin)
        }
    }
}
