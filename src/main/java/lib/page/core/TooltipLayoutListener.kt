package lib.page.core

import android.graphics.Rect
import android.view.View
import com.yandex.div.core.view2.Div2View

/**
 * Places a tooltip that had no layout yet when it was shown: on its first layout it moves the
 * popup beside the anchor, at the tooltip's size within the visible frame, and tracks it as shown.
 */
class TooltipLayoutListener(
    private val div2View: Div2View,
    private val tooltipView: View,
    private val anchor: View,
    private val tooltip: TooltipConfig,
    private val resolver: ExpressionResolver,
    private val owner: TooltipController,
    private val popup: TooltipPopupWindow,
    private val context: BindContext,
    private val div: DivNode
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // Removed first, so the placing runs only once and not on every later layout.
        view.removeOnLayoutChangeListener(this)
        // The visible frame caps the size. For example, a 900 px wide tooltip with frame right at
        // 720 is cut to 720.
        val frame = Rect().also { div2View.getWindowVisibleDisplayFrame(it) }
        // Computed after layout, when the tooltip view has its real size.
        val point = TooltipPositions.calcPopupLocation(tooltipView, anchor, tooltip, resolver)
        popup.update(point.x, point.y, minOf(tooltipView.width, frame.right), minOf(tooltipView.height, frame.bottom))
        // Clears any earlier view of the div, then records tooltipView as the one that shows it.
        VisibilityActionTracker.trackVisibilityActions(owner.visibilityActionTracker, context.divView, context.resolver, null, div)
        VisibilityActionTracker.trackVisibilityActions(owner.visibilityActionTracker, context.divView, context.resolver, tooltipView, div)
    }
}
