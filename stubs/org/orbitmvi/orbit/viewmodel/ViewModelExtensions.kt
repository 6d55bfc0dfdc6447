/* Stand-in for Orbit MVI's view-model module (see org/orbitmvi/orbit/Container.kt). */
package org.orbitmvi.orbit.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.RealContainer

/** A container that lives as long as the view model. */
fun <STATE : Any, SIDE_EFFECT : Any> ViewModel.container(initialState: STATE): Container<STATE, SIDE_EFFECT> =
    RealContainer(viewModelScope, initialState)
