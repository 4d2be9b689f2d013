/*
 * A BaseChannel of type SYSTEM that adds no members of its own.
 */
package ai.drasafen.chat.channel

class SystemChannel(channelId: String) : BaseChannel(ChannelType.SYSTEM, channelId)
