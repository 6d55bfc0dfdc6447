/*
 * Hides both the RTL bubble field and the quote bubble.
 */
package net.melsara.main

import android.view.View

fun QuoteBubbleHider(activity: MainActivity) {
    activity.binding.rtlBubbleField.visibility = View.GONE
    activity.binding.bubbleQuote.visibility = View.GONE
}
