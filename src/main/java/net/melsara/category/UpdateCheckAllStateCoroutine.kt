package net.melsara.category

import android.view.View
import lib.page.core.CategoryItem

internal class UpdateCheckAllStateCoroutine(private val activity: CategoryActivity) {
    suspend operator fun invoke(list: List<CategoryItem>) {
        // While the search field is shown, the list is refiltered by the typed keyword instead of
        // being shown whole.
        if (activity.binding.fieldSearch.visibility == View.VISIBLE) {
            val filterKeyword = activity.binding.editTop.text.toString()
            activity.searchCategoryItem(filterKeyword)
        } else {
            activity.setCategoryItems(list)
        }

        // Tick "check all" once every item is checked
        val checkedCount = list.count { it.isSelected }
        // Never unticks "check all"; an empty list also ticks it, since 0 equals 0.
        if (checkedCount == list.size) {
            activity.binding.checkAll.isChecked = true
        }
    }
}
