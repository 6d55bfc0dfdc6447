/*
 * Saves a bookmark for the shown item, filling its fields according to the item's category code.
 * Items with the "else" code use their content's own category id and content index. Random items
 * store their random index in both index fields. Any other code stores the code itself as the
 * category, with random index zero. Every branch except the random one also records the last
 * category.
 */
package net.melsara.main

import lib.page.core.Bookmark
import lib.page.core.ContentSettings
import lib.page.core.util.CLog
import net.melsara.category.CategoryViewModel
import net.melsara.data.ScreenItem

internal suspend fun MainViewModel.saveBookmark(item: ScreenItem) {
    when (item.categoryCode) {
        CategoryViewModel.CODE_CATEGORY_ELSE -> {
            // The last category is left unchanged when the content has no category id; the
            // bookmark is still saved, with a null category.
            item.localContent.categoryId?.also {
                ContentSettings.updateLastCategory(it)
            }
            userRepository.updateBookmark(
                Bookmark(
                    categoryId = item.localContent.categoryId,
                    contentIndex = item.localContent.contentIndex ?: 0,
                    randomIndex = 0,
                    contentId = item.localContent.content.id,
                )
            )
        }

        CategoryViewModel.CODE_CATEGORY_RANDOM -> {
            val category = item.categoryCode
            // For example, a randomIndex of 7 is saved as both contentIndex 7 and randomIndex 7,
            // and no last category is recorded.
            userRepository.updateBookmark(
                Bookmark(
                    categoryId = category,
                    contentIndex = item.randomIndex,
                    randomIndex = item.randomIndex,
                    contentId = item.localContent.content.id,
                )
            )
        }

        else -> {
            val category = item.categoryCode
            val randomIndex = item.randomIndex
            // A missing content index is saved as 0, as in the "else" branch.
            val contentIndex = item.localContent.contentIndex ?: 0
            ContentSettings.updateLastCategory(category)
            CLog.e(
                "WTF_JDI",
                "SaveBookmark randomIdx : $randomIndex, contentIdx : ${item.localContent.contentIndex}, categoryCode : $category"
            )
            userRepository.updateBookmark(
                Bookmark(
                    categoryId = category,
                    contentIndex = contentIndex,
                    randomIndex = 0,
                    contentId = item.localContent.content.id
                )
            )
        }
    }
}
