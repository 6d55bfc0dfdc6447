package lib.page.core

/** The edge a view was dragged past: TOP asks for the previous item, BOTTOM for the next. */
enum class DraggableState {
    /**
     * TOP has ordinal 0 and BOTTOM has 1; reordering them changes both.
     */
    TOP,
    BOTTOM,
}
