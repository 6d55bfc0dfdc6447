/*
 * Declares a result callback that takes one argument and can be written as a lambda.
 */
package lib.page.core

fun interface OneArgCallback<P1, R> : ResultCallback<R> {

    operator fun invoke(p1: P1): R
}
