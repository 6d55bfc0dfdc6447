/*
 * Builds the quote section from category groups only once. When groups arrive and no quote adapter
 * exists yet, it shows the quote chip and field and inflates one titled grid list per group. An
 * empty list hides the chip and field instead. A non-empty list that arrives after adapters exist
 * adds nothing. Each group's title, list and adapter are appended to the activity's shared lists.
 * The popup is set up with the group count on every non-null call.
 */
package net.melsara.category

import android.view.View
import lib.page.core.CategoryGroup
import net.melsara.databinding.ItemCategoryHeaderBinding

internal class QuoteListUpdater(private val activity: CategoryActivity) {
    suspend operator fun invoke(items: List<CategoryGroup>?) {
        if (items == null) return
        var quoteAdded = false
        // An empty quoteAdapterList is the guard against adding headers twice, because the loop
        // below fills it.
        if (items.isNotEmpty() && activity.quoteAdapterList.isEmpty()) {
            activity.binding.chipQuote.visibility = View.VISIBLE
            activity.binding.fieldQuoteAll.visibility = View.VISIBLE
            quoteAdded = true
        } else if (items.isEmpty()) {
            activity.binding.chipQuote.visibility = View.GONE
            activity.binding.fieldQuoteAll.visibility = View.GONE
        }
        if (quoteAdded) {
            for (item in items) {
                val headerBinding = ItemCategoryHeaderBinding.inflate(activity.layoutInflater)
                headerBinding.textTitle.text = "#" + item.title
                headerBinding.textTitle.tag = item.id
                // The "#" prefix is still applied, so a null title becomes "#null", but the hidden
                // view never shows it.
                if (item.title.isNullOrEmpty()) {
                    headerBinding.textTitle.visibility = View.GONE
                }
                // The title and the list carry the same group id as their tag.
                headerBinding.recyclerView.tag = item.id
                val recyclerView = headerBinding.recyclerView
                recyclerView.itemAnimator = null
                recyclerView.addItemDecoration(activity.gridSpanDecoration)
                recyclerView.adapter = CategoryAdapter().apply {
                    setHasStableIds(true)
                    setBigCategory(item.id)
                    activity.quoteAdapterList.add(this)
                    setOnClickCategory {
                        // The click is passed to the view model, along with whether the search
                        // field is currently showing.
                        activity.viewModel.clickItem(it, activity.binding.fieldSearch.visibility == View.VISIBLE)
                    }
                }
                activity.quoteTextViewList.add(headerBinding.textTitle)
                activity.quoteRecyclerViewList.add(headerBinding.recyclerView)
                activity.binding.fieldQuote.addView(headerBinding.root)
            }
        }
        activity.initCustomPopup(items.size)
    }
}
