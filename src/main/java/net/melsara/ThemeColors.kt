package net.melsara

import android.content.Context
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import lib.page.core.PrefStore

/**
 * The text colours of the main screen. themePos 0 is dark text for light backgrounds, 1 light text
 * for dark ones, and 9999 the user's own colour themeColor. Both are read from THEME_POS and
 * THEME_COLOR; setting themeColor to 0 makes it read THEME_COLOR again.
 */
object ThemeColors {
    const val USER_COLOR_POS = 9999

    /**
     * 0 marks "not read yet". A stored colour of 0 is therefore read again on every get.
     */
    var themeColor: Int = 0
        get() {
            if (field == 0) field = PrefStore.getInt(0, "THEME_COLOR")
            return field
        }

    var themePos: Int = -1
        get() {
            // -1 marks "not read yet". An unset THEME_POS reads as 0, which gives dark text.
            if (field == -1) field = PrefStore.getInt(0, "THEME_POS")
            return field
        }

    /**
     * Any position other than 1 and USER_COLOR_POS falls back to dark text.
     */
    fun mainColor(context: Context): Int = when (themePos) {
        USER_COLOR_POS -> themeColor
        1 -> context.getColor(R.color.white)
        else -> context.getColor(R.color.text_dark)
    }

    fun TextView.applyMainTextColor() = setTextColor(mainColor(context))

    /**
     * 0xB3 is 179/255 alpha, about 70% of the main colour.
     */
    fun TextView.applySubTextColor() = setTextColor(ColorUtils.setAlphaComponent(mainColor(context), 0xB3))

    /**
     * 0x33 is 51/255 alpha, about 20% of the main colour.
     */
    fun tagColor(context: Context): Int = ColorUtils.setAlphaComponent(mainColor(context), 0x33)

    fun aiTextColor(context: Context): Int = mainColor(context)

    fun aiIconColor(context: Context): Int = mainColor(context)
}
