package lib.page.core

/** Where an overscroll stands: at rest, pulled past the start or the end, or springing back. */
enum class OverscrollState {
    STATE_IDLE,
    STATE_DRAG_START_SIDE,
    STATE_DRAG_END_SIDE,
    STATE_BOUNCE_BACK,
}
