/*
 * A callback that, when a wallpaper is set, stores the theme position and color in preferences and
 * reloads item text. It then always starts the theme activity.
 */
package net.melsara.main

import android.content.Intent
import lib.page.core.IndexHolder
import lib.page.core.PrefStore
import net.melsara.category.theme.ThemeActivity

class ThemeColorOpener(private val themePos: IndexHolder, private val themeColor: IndexHolder, private val activity: MainActivity) : (Boolean) -> Unit {
    override fun invoke(isNoneWallpaper: Boolean) {
        if (!isNoneWallpaper) {
            // Both holders are read when the callback runs, so the values current at that moment
            // are saved.
            PrefStore.putInt("THEME_POS", themePos.value)
            PrefStore.putInt("THEME_COLOR", themeColor.value)
            activity.reLoadItemText()
        }
        val intent = Intent(activity, ThemeActivity::class.java)
        // Brings an open theme screen forward.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        activity.startActivity(intent)
    }
}
