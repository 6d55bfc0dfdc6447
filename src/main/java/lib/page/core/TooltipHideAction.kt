package lib.page.core

import com.yandex.div.core.view2.Div2View

/**
 * Hides a tooltip once its duration is over.
 */
class TooltipHideAction(
    private val owner: TooltipController,
    private val tooltip: TooltipConfig,
    private val divView: Div2View
) : Runnable {
    /**
     * Hides by id, so this does nothing once the tooltip is already hidden.
     */
    override fun run() = owner.hideTooltip(tooltip.id, divView)
}
