package lib.page.core

import android.content.Context
import android.widget.TextView
import net.melsara.R
import net.melsara.category.CategoryViewModel

/**
 * Shows the tag of a page of the user's own lists: the list's name with its icon on the left.
 * Other codes are shown as the user's own contents.
 */
fun TextView.setDrawableTagLeft(categoryCode: Int, context: Context) {
    // Any code not listed falls back to the affirmation icon and the generic own-content name.
    val (icon, name) = when (categoryCode) {
        CategoryViewModel.CODE_CATEGORY_MY_GOAL -> R.drawable.icon_tag_goal to R.string.goal
        CategoryViewModel.CODE_CATEGORY_MY_IDEA -> R.drawable.icon_tag_idea to R.string.idea
        CategoryViewModel.CODE_CATEGORY_MY_THANK -> R.drawable.icon_tag_thank to R.string.thank_diary
        CategoryViewModel.CODE_CATEGORY_MY_TODO -> R.drawable.icon_tag_todo to R.string.todo
        CategoryViewModel.CODE_CATEGORY_MY_QUOTE -> R.drawable.icon_tag_quote to R.string.category_mycontent_quote
        else -> R.drawable.icon_tag_affirmation to R.string.category_mycontent
    }
    text = context.getString(name)
    // The zeros clear the top, right and bottom drawables, leaving only the left one.
    setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
}
