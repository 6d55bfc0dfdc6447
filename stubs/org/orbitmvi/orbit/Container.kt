/*
 * Stand-in for the Orbit MVI library (org.orbit-mvi): the registry here serves only Orbit 11 and 12,
 * which no longer have the `syntax.simple` functions the app imports and need a newer Kotlin than
 * the build's. Only the members the app calls, doing the real work: a state flow, a side-effect
 * flow and intents run in the owner's scope.
 */
package org.orbitmvi.orbit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/** Holds a screen's state and the side effects it sends once each. */
interface Container<STATE : Any, SIDE_EFFECT : Any> {
    val stateFlow: StateFlow<STATE>
    val sideEffectFlow: Flow<SIDE_EFFECT>

    /** Runs an intent in the container's scope. */
    fun orbit(block: suspend Container<STATE, SIDE_EFFECT>.() -> Unit): Job

    /** Replaces the state by what the reducer makes of it. */
    fun reduce(reducer: (STATE) -> STATE)

    suspend fun postSideEffect(sideEffect: SIDE_EFFECT)
}

interface ContainerHost<STATE : Any, SIDE_EFFECT : Any> {
    val container: Container<STATE, SIDE_EFFECT>
}

internal class RealContainer<STATE : Any, SIDE_EFFECT : Any>(
    private val scope: CoroutineScope,
    initialState: STATE,
) : Container<STATE, SIDE_EFFECT> {
    private val state = MutableStateFlow(initialState)
    private val sideEffects = Channel<SIDE_EFFECT>(Channel.BUFFERED)
    override val stateFlow: StateFlow<STATE> = state
    override val sideEffectFlow: Flow<SIDE_EFFECT> = sideEffects.receiveAsFlow()

    override fun orbit(block: suspend Container<STATE, SIDE_EFFECT>.() -> Unit): Job = scope.launch { block() }

    @Synchronized
    override fun reduce(reducer: (STATE) -> STATE) {
        state.value = reducer(state.value)
    }

    override suspend fun postSideEffect(sideEffect: SIDE_EFFECT) = sideEffects.send(sideEffect)
}
