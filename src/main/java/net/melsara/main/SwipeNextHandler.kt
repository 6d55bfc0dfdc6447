package net.melsara.main

import lib.page.core.DraggableState

class SwipeNextHandler(private val activity: MainActivity) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        // Throws ClassCastException if the argument is not a DraggableState.
        activity.swipeNext(state as DraggableState);
    }
}
