/*
 * Completion event whose error is null unless one was supplied.
 */
package ai.drasafen.chat.channel.model

import ai.drasafen.chat.error.NCError

class RemoteChannelsSyncCompletedEvent(
    val error: NCError? = null
)
