package lib.page.core

import android.graphics.Point
import android.view.View

object TooltipPositions {
    /**
     * Where the tooltip's top-left corner goes in the window: beside its anchor on the side the
     * tooltip names, centred along that side; "center" centres it on the anchor.
     */
    @JvmStatic
    fun calcPopupLocation(tooltipView: View, anchor: View, tooltip: TooltipConfig, resolver: ExpressionResolver): Point {
        val location = IntArray(2).also { anchor.getLocationInWindow(it) }
        // Centring example: a 100 px anchor at x 40 with a 60 px tooltip gives 40 + 20 = 60.
        val centreX = location[0] + (anchor.width - tooltipView.width) / 2
        val centreY = location[1] + (anchor.height - tooltipView.height) / 2
        // "bottom" and any unknown position both place the tooltip below the anchor.
        return when (tooltip.position) {
            "top" -> Point(centreX, location[1] - tooltipView.height)
            "left" -> Point(location[0] - tooltipView.width, centreY)
            "right" -> Point(location[0] + anchor.width, centreY)
            "center" -> Point(centreX, centreY)
            else -> Point(centreX, location[1] + anchor.height)
        }
    }
}
