package net.melsara.main

import android.content.Intent
import lib.page.core.PrefStore
import lib.page.core.ValueRef
import net.melsara.category.theme.ThemeActivity

/**
 * Saves the chosen theme position only when a wallpaper is set, then always opens the theme screen.
 */
class ThemeOpener(private val ref: ValueRef, private val activity: MainActivity) : (Boolean) -> Unit {
    override fun invoke(isNoneWallpaper: Boolean) {
        if (!isNoneWallpaper) {
            PrefStore.putInt("THEME_POS", ref.value as Int)
            activity.reLoadItemText()
        }
        val category = Intent(activity, ThemeActivity::class.java)
        // 131072 is FLAG_ACTIVITY_REORDER_TO_FRONT, reusing an existing theme screen.
        category.addFlags(131072)
        activity.startActivity(category)
    }
}
