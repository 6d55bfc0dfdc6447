/*
 * Casts its receiver to MainActivity and forwards a chosen color to userChangeColor.
 */
package net.melsara.main

internal class ColorChangeReference(private val receiver: Any?) : (Int) -> Unit {
    override fun invoke(color: Int) {
        (receiver as MainActivity).userChangeColor(color)
    }
}
