package lib.page.core

/** A quote group of the category screen: its place among the groups and its title. */
data class CategoryGroup(val id: Int, val title: String?)
