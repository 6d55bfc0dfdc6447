package lib.page.core

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.DisplayMetrics
import android.util.TypedValue

object DivUtils {
    /**
     * A solid divider in the stroke's colour, as thick (and as long, where the layout doesn't
     * stretch it) as the stroke's width in dp.
     */
    fun createDrawable(stroke: StrokeValue, metrics: DisplayMetrics, resolver: ExpressionResolver): Drawable {
        // Converts dp to pixels and truncates. For example, width 2 at density 2.75 gives 5.5,
        // which becomes 5 px.
        val size = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, stroke.width.evaluate(resolver).toFloat(), metrics
        ).toInt()
        return GradientDrawable().apply {
            setColor(stroke.color.evaluate(resolver))
            // The same size in both directions, whatever way the divider runs.
            setSize(size, size)
        }
    }
}
