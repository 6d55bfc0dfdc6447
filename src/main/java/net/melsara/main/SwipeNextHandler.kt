package net.melsara.main

import lib.page.core.DraggableState

class SwipeNextHandler(private val activity: MainActivity) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Throws ClassCastException if the argument is not a DraggableState.
        val tmp = p1 as DraggableState;
        activity.swipeNext(tmp);
    }
}
