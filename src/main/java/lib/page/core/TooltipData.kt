package lib.page.core

/**
 * A tooltip that was asked to show, with its popup; dismissed once it was hidden.
 */
class TooltipData(@JvmField val popup: TooltipPopupWindow) {
    /**
     * TooltipController.hideTooltip sets it when it removes the tooltip from tooltips.
     */
    @JvmField
    var dismissed = false
}
