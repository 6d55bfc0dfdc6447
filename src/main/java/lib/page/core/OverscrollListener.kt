package lib.page.core

/** Told each change of an overscroll's state, with the state it leaves. */
fun interface OverscrollListener {
    fun onStateChange(oldState: OverscrollState, newState: OverscrollState)
}
