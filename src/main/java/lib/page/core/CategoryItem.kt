package lib.page.core

import net.melsara.room.model.Category

/** A category in the category list, with whether it is selected and whether it can be chosen. */
data class CategoryItem(val category: Category, val isSelected: Boolean, val enabled: Boolean)
