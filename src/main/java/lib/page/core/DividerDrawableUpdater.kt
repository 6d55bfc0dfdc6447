/*
 * Rebuilds a DivLinearLayout's divider drawable each time it is invoked; the passed value is
 * ignored.
 */
package lib.page.core

import com.yandex.div.core.view2.divs.widgets.DivLinearLayout
import kotlin.Unit as UnitValue

class DividerDrawableUpdater(
    private val dividerStyle: DivDividerStyle?,
    private val expressionResolver: ExpressionResolver,
    private val layout: DivLinearLayout,
    private val resolver: ExpressionResolver,
) : OneArgCallback<Any, UnitValue> {

    override fun invoke(value: Any): UnitValue {
        val dividerStroke = dividerStyle?.stroke
        // With no style or no stroke, the divider drawable is set to null; otherwise it is built
        // from the stroke, the display metrics and resolver.
        layout.dividerDrawable = dividerStroke?.let { divStroke ->
            val metrics = layout.resources.displayMetrics
            DivUtils.createDrawable(divStroke, metrics, resolver)
        }
        return UnitValue
    }
}
