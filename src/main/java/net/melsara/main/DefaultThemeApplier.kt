/*
 * Restores the default background image and slider thumb, then has the activity reload item text.
 */
package net.melsara.main

import net.melsara.R

class DefaultThemeApplier(private val activity: MainActivity) {
    suspend fun apply() {
        activity.binding.image.setImageResource(R.drawable.default_bg)
        activity.binding.bgSliderThumb.setBackgroundResource(R.drawable.default_bg_slide_thumb)
        activity.reLoadItemText()
    }
}
