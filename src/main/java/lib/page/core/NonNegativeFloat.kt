/*
 * Converts any number to a float and clamps negatives to zero, so -2.5 becomes 0f.
 */
package lib.page.core

import kotlin.jvm.internal.Lambda as LambdaBase

internal object NonNegativeFloat : LambdaBase<Float>(1), OneArgCallback<Number, Float> {
    override operator fun invoke(value: Number): Float {
        return value.toFloat().let { if (it < 0f) 0f else it }
    }
}
