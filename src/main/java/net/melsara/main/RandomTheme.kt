/*
 * Picks one name at random from the given themes plus the photo option and hands it to the
 * callback.
 */
package net.melsara.main

import lib.page.core.BackgroundTheme
import net.melsara.category.ThemeViewModel

internal fun randomTheme(items: List<BackgroundTheme>, callback: (String) -> Unit) {
    val names = items.map {
        it.name
    }

    val tempList = names.toMutableList()
    tempList.add(ThemeViewModel.STR_PHOTO)
    // The list always holds at least the photo entry, so randomOrNull never returns null here and
    // the callback always runs.
    tempList.randomOrNull()?.also {
        callback(it)
    }
}
