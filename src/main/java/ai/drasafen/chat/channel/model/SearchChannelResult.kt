/*
 * Immutable value pairing a channel with its match count.
 */
package ai.drasafen.chat.channel.model

import ai.drasafen.chat.channel.BaseChannel

data class SearchChannelResult(
    val channel: BaseChannel,
    val matchCount: Int,
)
