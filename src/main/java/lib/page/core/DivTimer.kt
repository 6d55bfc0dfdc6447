package lib.page.core

/**
 * A card's timer: timerName names it, and timerId is the variable that receives its value. It
 * ticks every timeValue ms and ends after endValue ms, running the matching actions.
 */
class DivTimer(
    val timerName: String,
    val timerId: String?,
    val timeValue: Expression<Long>,
    val endValue: Expression<Long>?,
    val onEndActions: List<DivAction>?,
    val onTickActions: List<DivAction>?
)
