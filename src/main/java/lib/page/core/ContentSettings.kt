package lib.page.core

/**
 * What the main screen shows: the selected category codes, the content mode ("normal" pages
 * through the categories in order, "ranom" shuffles them, "switch" leaves the list as it is) and
 * the category last shown.
 */
object ContentSettings {
    private const val CATEGORY_CODES = "CATEGORY_CODES"
    private const val CONTENT_MODE = "CONTENT_MODE"
    private const val LAST_CATEGORY = "LAST_CATEGORY"

    /**
     * An empty stored string splits to one empty item, which the filter drops, so no codes gives
     * an empty list.
     */
    val categoryCodes: List<String>
        get() = PrefStore.getString(CATEGORY_CODES, "").split(",").filter { it.isNotEmpty() }

    val contentMode: String
        get() = PrefStore.getString(CONTENT_MODE, "normal")

    val lastCategory: Int
        get() = PrefStore.getInt(0, LAST_CATEGORY)

    /**
     * A code must not contain a comma, or it splits apart when read back.
     */
    fun updateCategoryCodes(codes: List<String>) = PrefStore.putString(CATEGORY_CODES, codes.joinToString(","))

    fun updateLastCategory(code: Int) = PrefStore.putInt(LAST_CATEGORY, code)
}
