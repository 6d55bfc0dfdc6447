package lib.page.core

/**
 * The outcome of a call as a continuation step receives it: the value itself, or a [Failure].
 */
object ResultUtils {
    class Failure(@JvmField val exception: Throwable)

    /** Throws the exception of a failed outcome; a value passes. */
    fun throwOnFailure(result: Any?) {
        /**
         * Any value that is not a Failure passes, null included.
         */
        if (result is Failure) throw result.exception
    }
}
