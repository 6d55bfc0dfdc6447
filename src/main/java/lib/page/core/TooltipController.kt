package lib.page.core

import android.os.Handler
import android.view.View
import com.yandex.div.core.view2.Div2View

/**
 * Shows and hides the tooltips of cards. tooltips holds those that were asked to show, by id.
 */
class TooltipController(
    @JvmField val tooltipRestrictor: Restrictor,
    @JvmField val errorCollectors: ErrorCollectors,
    @JvmField val visibilityActionTracker: VisibilityActionTracker,
    @JvmField val accessibilityStateProvider: AccessibilityStateProvider,
    @JvmField val mainHandler: Handler
) {
    val tooltips = HashMap<String, TooltipData>()

    fun hideTooltip(id: String, divView: Div2View) {
        // An unknown or already hidden id does nothing. Removing first means a second hide finds
        // nothing.
        tooltips.remove(id)?.let {
            // The flag is set on the data object, which other code may still hold.
            it.dismissed = true
            it.popup.dismiss()
        }
    }

    /**
     * Lets the app keep a tooltip from showing.
     */
    fun interface Restrictor {
        fun canShowTooltip(anchor: View, tooltip: TooltipConfig): Boolean
    }
}
