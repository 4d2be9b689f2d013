/*
 * Immutable keyword search within one channel; both time bounds default to 0 and pageSize to 20.
 */
package ai.drasafen.chat.params

import ai.drasafen.chat.channel.model.ChannelIdentifier

data class SearchMessagesByTimeRangeQueryParams(
    val channelIdentifier: ChannelIdentifier,
    val keyword: String,
    val startTime: Long = 0,
    val endTime: Long = 0,
    val pageSize: Int = 20
)
