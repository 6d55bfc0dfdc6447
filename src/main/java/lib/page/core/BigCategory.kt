package lib.page.core

/** A group of categories (a quote group), with how many categories it holds. */
data class BigCategory(val kategorie: String, val semCnt: Int, val isEmpty: Int)
