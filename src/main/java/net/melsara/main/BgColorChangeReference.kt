/*
 * Casts its receiver to MainActivity and forwards a chosen color to userChangeBgColor.
 */
package net.melsara.main

internal class BgColorChangeReference(private val receiver: Any?) : (Int) -> Unit {
    override fun invoke(color: Int) {
        (receiver as MainActivity).userChangeBgColor(color)
    }
}
