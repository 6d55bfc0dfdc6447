/*
 * Casts its receiver to MainActivity and forwards a text size percentage.
 */
package net.melsara.main

internal class TextSizeReference(private val receiver: Any?) : (Float) -> Unit {
    override fun invoke(percent: Float) {
        (receiver as MainActivity).setTextSize(percent)
    }
}
