package lib.page.core

/**
 * A resolved circle shape (DivKit's circle shape).
 */
data class CircleModel(val backgroundColor: Expression<Int>?, val radius: CornerRadiusValue, val stroke: StrokeValue?)
