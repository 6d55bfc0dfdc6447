/*
 * Shows the AI bubble for 5000 ms; cancellation during the delay leaves it visible.
 */
package net.melsara.main

import android.view.View

import kotlinx.coroutines.delay

suspend fun AiBubbleCoroutine(activity: MainActivity) {
    activity.binding.bubbleAi?.root?.visibility = View.VISIBLE;
    delay(5000);
    activity.binding.bubbleAi?.root?.visibility = View.GONE;
}
