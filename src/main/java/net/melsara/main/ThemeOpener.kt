package net.melsara.main

import android.content.Intent
import lib.page.core.PrefStore
import lib.page.core.ValueRef
import net.melsara.category.theme.ThemeActivity

/**
 * Saves the chosen theme position only when a wallpaper is set, then always opens the theme screen.
 */
class ThemeOpener(private val themePos: ValueRef, private val activity: MainActivity) : (Boolean) -> Unit {
    override fun invoke(isNoneWallpaper: Boolean) {
        if (!isNoneWallpaper) {
            PrefStore.putInt("THEME_POS", themePos.value as Int)
            activity.reLoadItemText()
        }
        val intent = Intent(activity, ThemeActivity::class.java)
        // Reuses an existing theme screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        activity.startActivity(intent)
    }
}
