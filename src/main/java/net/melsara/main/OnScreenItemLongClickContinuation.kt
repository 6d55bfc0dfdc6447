/*
 * Forwards a long press on an item to the UI event stream.
 */
package net.melsara.main

import net.melsara.data.ScreenItem

internal suspend fun MainViewModel.onScreenItemLongClick(item: ScreenItem) {
    _uiState.emit(MainViewModel.UiEvent.ItemLongClick(item))
}
