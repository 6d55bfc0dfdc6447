package lib.page.core

/**
 * Wraps a value that may be null.
 */
class OptionalValue<T>(@JvmField val value: T) {
    companion object {
        /**
         * Shared instance holding null; its type argument is inferred as Nothing?.
         */
        @JvmField
        val EMPTY = OptionalValue(null)
    }
}
