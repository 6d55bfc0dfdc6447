/*
 * Collects favorite state and syncs the dismiss button, the favorite button and the bookmark
 * animation to it. Each emission casts the item's value to FavoriteState, sets selection and
 * Lottie progress, and then branches. A mutated favorite with animation enabled fades the favorite
 * button out and ends in a DispatchRunnable on the Lottie view.
 */
package net.melsara.main

import android.view.View
import kotlinx.coroutines.flow.FlowCollector
import lib.page.core.StateItem
import lib.page.core.DispatchRunnable

class BookmarkUiUpdater(private val activity: MainActivity) : FlowCollector<StateItem> {

    override suspend fun emit(value: StateItem) {
        val history = (value.value as MainViewModel.FavoriteState).history
        // Dismiss is selected only when favorite is exactly false; a null history or null favorite
        // leaves it unselected.
        activity.binding.btnDismiss.isSelected = history?.favorite == false
        activity.binding.btnFavorite.isSelected = history?.favorite == true
        if (history?.favorite == true) {
            activity.binding.lottieBookmark.progress = 1f
        } else {
            activity.binding.lottieBookmark.progress = 0f
        }

        val lottieBookmark = activity.binding.lottieBookmark
        val btnFavorite = activity.binding.btnFavorite

        val isFavorite = history?.favorite == true

        // A favorite that is not mutated, or arrives with animations off, changes nothing beyond
        // the progress set above.
        if ((value.value as MainViewModel.FavoriteState).mutate && isFavorite && activity.animationEnable) {
            btnFavorite
                .animate()
                .alpha(0f)
                .setDuration(100)
                .withEndAction(DispatchRunnable(lottieBookmark, 29))
                .start()

        } else if (!isFavorite) {
            // Unfavoriting hides the animation and restores full opacity, undoing any earlier
            // fade.
            lottieBookmark.visibility = View.INVISIBLE
            btnFavorite.isSelected = false
            btnFavorite.alpha = 1f
        }
    }
}
