package lib.page.core

/**
 * A resolved circle shape (DivKit's circle shape).
 */
data class CircleModel(val backgroundColor: ColorValue2<Int>?, val radius: CornerRadiusValue, val stroke: StrokeValue?)
