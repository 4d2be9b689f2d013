/*
 * Pairs a channelId with the NCError from a failed attempt to enter that channel.
 */
package ai.drasafen.chat.channel.model

import ai.drasafen.chat.error.NCError

class OpenChannelEnterFailedEvent(
    val channelId: String,
    val error: NCError,
)
