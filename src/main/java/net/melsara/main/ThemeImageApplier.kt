/*
 * Shows the given background image and slider thumb resources, then has the activity reload item
 * text.
 */
package net.melsara.main

class ThemeImageApplier(private val activity: MainActivity, private val imageRes: Int, private val thumbRes: Int) {
    suspend fun apply() {
        activity.binding.image.setImageResource(imageRes)
        activity.binding.bgSliderThumb.setBackgroundResource(thumbRes)
        activity.reLoadItemText()
    }
}
