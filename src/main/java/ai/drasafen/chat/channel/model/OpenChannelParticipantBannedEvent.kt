/*
 * Event wrapper holding one participant ban info record.
 */
package ai.drasafen.chat.channel.model

class OpenChannelParticipantBannedEvent(
    val info: OpenChannelParticipantBannedInfo
)
