package lib.page.core

import android.view.View
import com.yandex.div.core.view2.Div2View

/**
 * Knows which view shows each div, for the div's visibility actions.
 */
class VisibilityActionTracker {
    /**
     * One view per div: tracking a div again replaces its view.
     */
    val visibleViews = HashMap<DivNode, View>()

    companion object {
        /**
         * With a view, div is tracked as shown in it; with null, div is no longer tracked.
         */
        @JvmStatic
        fun trackVisibilityActions(
            tracker: VisibilityActionTracker,
            divView: Div2View,
            resolver: ExpressionResolver,
            view: View?,
            div: DivNode
        ) {
            // Removing a div that was never tracked changes nothing.
            if (view == null) tracker.visibleViews.remove(div) else tracker.visibleViews[div] = view
        }
    }
}
