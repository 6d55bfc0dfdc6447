/*
 * Updates the category screen for each UI state it receives. Loading shows a toast at the top of
 * the screen, and Empty unchecks the my-list box. Success can run a one-time assistance panel that
 * lists the new categories, and it marks the affirmation and quote chips as updated.
 */
package net.melsara.category

import android.view.View
import lib.page.core.PrefStore
import lib.page.core.util.ToastUtil
import lib.page.core.util.ViewExtensions

internal class CategoryStateHandler(private val activity: CategoryActivity) {
    suspend operator fun invoke(state: CategoryViewModel.UiState) {
        when (state) {
            is CategoryViewModel.UiState.Loading -> {
                ToastUtil.messageTop(net.melsara.R.string.empty_category, 0)
            }

            is CategoryViewModel.UiState.Empty -> {
                activity.binding.checkMylist.isChecked = false
            }

            is CategoryViewModel.UiState.Success -> {
                // The update bubble is shown only once
                if (PrefStore.getInt(0, "UPDATE_CATEGORY_BUBBLE_TIME") == 0) {
                    // The flag is saved before the panel is built, and the check above passes only
                    // while the stored value is 0, so later Success states skip the panel.
                    PrefStore.putInt("UPDATE_CATEGORY_BUBBLE_TIME", 1)
                    activity.binding.fieldAssistance.visibility = View.VISIBLE
                    // Each new category adds "• name  " to the text, so categories A and B give "•
                    // A  • B  ".
                    val sb = java.lang.StringBuilder("")
                    for (category in state.newCategoryList) {
                        sb.append("• ${category.name}  ")
                    }
                    with(ViewExtensions) {
                        // Closing only hides the panel, and the stored flag stays 1, so the panel
                        // does not return.
                        activity.binding.btnAssistanceClose.onThrottleClick {
                            activity.binding.fieldAssistance.visibility = View.GONE
                        }
                    }
                    activity.binding.assistanceBody.text = sb
                }
                // Unlike the panel, chip icons are updated on every Success state.
                for (category in state.newCategoryList) {
                    // Type 1 (affirmations) marks the affirmation chip as updated and 2 (quotes) the
                    // quote chip; other values change nothing.
                    if (category.type == 1) {
                        activity.binding.chipAffirmation.setChipIconResource(net.melsara.R.drawable.selector_affirmation_icon_update)
                    }
                    if (category.type == 2) {
                        activity.binding.chipQuote.setChipIconResource(net.melsara.R.drawable.selector_ment_icon_update)
                    }
                }
            }
        }
    }
}
