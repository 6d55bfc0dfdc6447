/*
 * Passes each chat request unchanged to NetworkRemoteSource, so callers invoke the repository as a
 * suspending function.
 */
package net.melsara.ai.data

import net.melsara.ai.data.network.NetworkRemoteSource
import net.melsara.ai.data.network.entity.ChatRequestModel

class RemoteRepository(
    private val source: NetworkRemoteSource
) {
    suspend operator fun invoke(requestData: ChatRequestModel) = source.invoke(requestData)
}
