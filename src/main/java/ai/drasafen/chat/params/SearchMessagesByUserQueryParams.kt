/*
 * Immutable per-user message query in one channel; startTime defaults to 0, pageSize to 20 and
 * subChannelIds to null.
 */
package ai.drasafen.chat.params

import ai.drasafen.chat.channel.ChannelType

data class SearchMessagesByUserQueryParams(
    val channelId: String,
    val channelType: ChannelType,
    val userId: String,
    val startTime: Long = 0,
    val pageSize: Int = 20,
    val subChannelIds: List<String>? = null,
)
