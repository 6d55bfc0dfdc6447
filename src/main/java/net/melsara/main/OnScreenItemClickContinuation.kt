/*
 * Forwards a click on an item to the UI event stream as a favorite click.
 */
package net.melsara.main

import net.melsara.data.ScreenItem

internal suspend fun MainViewModel.onScreenItemClick(item: ScreenItem) {
    _uiState.emit(MainViewModel.UiEvent.FavoriteClick(item))
}
