package lib.page.core

/**
 * A tooltip of a card: its id, how long it shows in ms (0 until hidden), and on which side of its
 * anchor it shows: "top", "bottom", "left", "right" or "center".
 */
class TooltipConfig(
    @JvmField val id: String,
    @JvmField val duration: Expression<Long>,
    @JvmField val position: String
)
