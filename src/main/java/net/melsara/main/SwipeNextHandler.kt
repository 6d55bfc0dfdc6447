package net.melsara.main

import lib.page.core.SwipeEvent

class SwipeNextHandler(private val activity: MainActivity) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Throws ClassCastException if the argument is not a SwipeEvent.
        val tmp = p1 as SwipeEvent;
        activity.swipeNext(tmp);
    }
}
