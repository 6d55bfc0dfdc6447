package lib.page.core

/**
 * Lets a scrolling view be pulled past its ends. stateListener hears the state changes; cutIndex
 * is the index of the item the view shows, for its owner.
 */
interface OverscrollDecor {
    var stateListener: OverscrollListener?
    var cutIndex: Int
}
