/*
 * Carries one channel's identifier with its list of user typing statuses.
 */
package ai.drasafen.chat.channel.model

class TypingStatusChangedEvent(
    val channelIdentifier: ChannelIdentifier,
    val userTypingStatus: List<ChannelUserTypingStatusInfo>
)
