/*
 * Hides the activity's affirmation bubble, setting it GONE so it also leaves the layout.
 */
package net.melsara.category

import android.view.View

internal class AffirmationBubbleHider(private val activity: CategoryActivity) {
    suspend operator fun invoke() {
        activity.binding.bubbleAffirmation.setVisibility(View.GONE)
    }
}
