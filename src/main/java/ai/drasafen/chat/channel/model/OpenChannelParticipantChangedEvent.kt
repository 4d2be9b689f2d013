/*
 * Participant change for one channel, holding an actions list and a count that default to empty
 * and zero.
 */
package ai.drasafen.chat.channel.model

class OpenChannelParticipantChangedEvent(
    val channelId: String,
    val actions: List<OpenChannelParticipantActionInfo> = emptyList(),
    val participantCount: Int = 0
)
