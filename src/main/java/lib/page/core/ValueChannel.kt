package lib.page.core

import kotlinx.coroutines.channels.SendChannel

/**
 * Hands values from a callback to a flow's channel without suspending: a full or closed channel
 * drops the value.
 */
class ValueChannel(private val channel: SendChannel<Boolean>) {
    fun trySend(value: Boolean) {
        // The result is ignored, so a dropped value goes unreported.
        channel.trySend(value)
    }
}
