/* Stand-in for Orbit MVI's simple syntax (see org/orbitmvi/orbit/Container.kt). */
package org.orbitmvi.orbit.syntax.simple

import kotlinx.coroutines.Job
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost

/** What an intent sees: the state now, and the container it reduces and posts to. */
class SimpleSyntax<STATE : Any, SIDE_EFFECT : Any>(val container: Container<STATE, SIDE_EFFECT>) {
    val state: STATE get() = container.stateFlow.value
}

/** The state a reducer starts from. */
class SimpleContext<STATE : Any>(val state: STATE)

fun <STATE : Any, SIDE_EFFECT : Any> ContainerHost<STATE, SIDE_EFFECT>.intent(
    transformer: suspend SimpleSyntax<STATE, SIDE_EFFECT>.() -> Unit,
): Job = container.orbit { SimpleSyntax(this).transformer() }

fun <STATE : Any, SIDE_EFFECT : Any> SimpleSyntax<STATE, SIDE_EFFECT>.reduce(reducer: SimpleContext<STATE>.() -> STATE) =
    container.reduce { SimpleContext(it).reducer() }

suspend fun <STATE : Any, SIDE_EFFECT : Any> SimpleSyntax<STATE, SIDE_EFFECT>.postSideEffect(sideEffect: SIDE_EFFECT) =
    container.postSideEffect(sideEffect)
