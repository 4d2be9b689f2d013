/*
 * Selects channels by type and by no-disturb level for an unread-count query.
 */
package ai.drasafen.chat.params

import ai.drasafen.chat.channel.ChannelType
import ai.drasafen.chat.channel.model.ChannelNoDisturbLevel

data class ChannelsUnreadCountParams(
    val channelTypes: List<ChannelType>,
    val levels: List<ChannelNoDisturbLevel>,
)
