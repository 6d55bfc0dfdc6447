/*
 * Holds a page position and shows the activity's more mode for it.
 */
package net.melsara.main

class PageSelectedContinuation(private val activity: MainActivity, private val position: Int) {
    suspend fun show() {
        activity.showMoreMode(position)
    }
}
