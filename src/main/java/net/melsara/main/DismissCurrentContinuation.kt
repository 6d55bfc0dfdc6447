/*
 * Writes a history record for the item's content with both positional flags false, keeping its
 * category id and a template type that defaults to 1.
 */
package net.melsara.main

import lib.page.core.ContentHistory
import net.melsara.data.ScreenItem

internal suspend fun MainViewModel.dismissCurrent(item: ScreenItem) {
    val history =
        ContentHistory(
            item.localContent.content.id,
            false,
            false,
            categoryId = item.localContent.categoryId,
            templateType = item.localContent.templateType ?: 1
        )
    userRepository.updateHistory(history)
}
