package lib.page.core

/**
 * A function of no arguments (Kotlin's Function0 under this library's name).
 */
fun interface NoArgCallback<R> {
    /**
     * The operator lets an instance be called as callback().
     */
    operator fun invoke(): R
}
