package lib.page.core

/**
 * The typed value of a DivKit field (DivKit's Expression). The JSON readers here make constant
 * values only, so a value never changes once made.
 */
data class Expression<T : Any>(val value: T) {
    /**
     * resolver is ignored, since a constant needs no resolving.
     */
    fun evaluate(resolver: ExpressionResolver): T = value

    /**
     * Calls back with the current value at once; a constant sends no later change.
     */
    fun observe(resolver: ExpressionResolver, callback: (T) -> Unit) = callback(value)

    companion object {
        // Wraps any non-null value as a constant expression.
        @JvmStatic
        fun <T : Any> toBox(value: T) = Expression(value)
    }
}
