/*
 * Pairs a channel type with the no-disturb level to set for it.
 */
package ai.drasafen.chat.params

import ai.drasafen.chat.channel.ChannelType
import ai.drasafen.chat.channel.model.ChannelNoDisturbLevel

data class ChannelTypeNoDisturbLevelParams(
    val channelType: ChannelType,
    val level: ChannelNoDisturbLevel,
)
