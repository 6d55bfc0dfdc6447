package net.melsara.category

import android.view.View
import lib.page.core.CategoryItem
import net.melsara.category.CategoryViewModel.Companion.checkSelectableCode

/**
 * Refreshes the shown category list and the three check-all boxes after the list changes.
 */
internal class CheckAllStateUpdater(private val activity: CategoryActivity) {
    suspend operator fun invoke(list: List<CategoryItem>) {
        // While the search field is shown, the list is refiltered by the typed keyword instead of
        // being shown whole.
        if (activity.binding.fieldSearch.visibility == View.VISIBLE) {
            val filterKeyword = activity.binding.editTop.text.toString()
            activity.searchCategoryItem(filterKeyword)
        } else {
            activity.setCategoryItems(list)
        }

        // "Check all" is ticked while every item on show is checked, and the affirmation and quote
        // boxes while every item of theirs is.
        val shown = list.filter { activity.holdsItems(it) }
        // Items that pass checkSelectableCode count toward "check all" only, not toward the
        // affirmation or quote box.
        val others = shown.filterNot { it.category.code.checkSelectableCode() }
        // all() is true on an empty list, so with nothing on show every box is ticked.
        activity.binding.checkAll.isChecked = shown.all { it.isSelected }
        activity.binding.checkAffirmation.isChecked = others.filter { it.category.group == null }.all { it.isSelected }
        activity.binding.checkQuote.isChecked = others.filter { it.category.group != null }.all { it.isSelected }
    }
}
