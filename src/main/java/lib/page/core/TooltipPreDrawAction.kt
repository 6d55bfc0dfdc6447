package lib.page.core

import android.view.View
import android.view.accessibility.AccessibilityEvent

/**
 * Before a tooltip is first drawn, tells the screen reader to read it.
 */
class TooltipPreDrawAction(private val view: View, private val owner: TooltipController) : Runnable {
    /**
     * A focus event makes screen readers announce the view.
     */
    override fun run() = view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
}
