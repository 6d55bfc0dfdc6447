/*
 * Passes each UI event from the view model's flow to the activity's handleEvent.
 */
package net.melsara.main

import kotlinx.coroutines.flow.FlowCollector

class EventCollector(private val activity: MainActivity) : FlowCollector<MainViewModel.UiEvent> {
    override suspend fun emit(value: MainViewModel.UiEvent) {
        activity.handleEvent(value)
    }
}
