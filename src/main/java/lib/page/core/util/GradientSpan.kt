/*
 * A text span that paints its characters with a horizontal linear gradient. getSize and draw
 * measure the text the same way, so the gradient covers exactly the drawn width.
 */
package lib.page.core.util

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.text.style.ReplacementSpan

/** Draws its text with a colour gradient from [startColor] to [endColor] across the span. */
class GradientSpan(
    private val startColor: Int,
    private val endColor: Int,
    private val direction: Direction,
) : ReplacementSpan() {
    enum class Direction { LEFT_TO_RIGHT }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // Filling fm keeps the line height that of the paint's own font.
        fm?.let { paint.getFontMetricsInt(it) }
        return paint.measureText(text, start, end).toInt()
    }

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint,
    ) {
        val width = paint.measureText(text, start, end)
        paint.shader = LinearGradient(x, 0f, x + width, 0f, startColor, endColor, Shader.TileMode.CLAMP)
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
        // The shader is cleared because the same Paint goes on to draw the rest of the text.
        paint.shader = null
    }
}
