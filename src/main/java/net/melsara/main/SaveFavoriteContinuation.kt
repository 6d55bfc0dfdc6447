/*
 * Toggles an item's favorite in two steps. First it emits an optimistic state with mutate set to
 * true for the UI. Then it writes the full history record through the repository.
 */
package net.melsara.main

import lib.page.core.ContentHistory
import net.melsara.category.CategoryViewModel
import net.melsara.data.ScreenItem

internal suspend fun MainViewModel.saveFavorite(item: ScreenItem, isFavorite: Boolean) {

    // Template types 1 and 2 map to the two favorite categories; any other type, including null,
    // keeps the content's own category id.
    val categoryId = when (item.localContent.templateType) {
        1 -> CategoryViewModel.CODE_CATEGORY_FAVORITE
        2 -> CategoryViewModel.CODE_CATEGORY_FAVORITE_QUOTE
        else -> item.localContent.categoryId
    }

    // When a history is already shown, the emitted state keeps its synched flag; without one, the
    // state reports synched as true.
    val shownHistory = _propertyTarget.value.history?.run {
        ContentHistory(
            contentId = item.localContent.content.id,
            favorite = isFavorite,
            synched = synched,
        )
    } ?: ContentHistory(
        contentId = item.localContent.content.id,
        favorite = isFavorite,
        synched = true,
    )
    _propertyTarget.emit(MainViewModel.FavoriteState(shownHistory, mutate = true))

    // The stored record is always marked synched, with the current time, and a null template type
    // is saved as 1.
    val history = ContentHistory(
        contentId = item.localContent.content.id,
        favorite = isFavorite,
        synched = true,
        lastSyncTimestamp = System.currentTimeMillis(),
        categoryId = categoryId,
        templateType = item.localContent.templateType ?: 1
    )

    userRepository.updateHistory(history)
}
