/*
 * Looks up the stored history for the item's content id and emits it as a favorite state with
 * mutate set to false.
 */
package net.melsara.main

import net.melsara.data.ScreenItem

internal suspend fun MainViewModel.checkFavorite(item: ScreenItem) {
    _propertyTarget.emit(
        MainViewModel.FavoriteState(
            history = userRepository.database.getDao().findHistory(item.localContent.content.id),
            mutate = false
        )
    )
}
