/*
 * Value type that pairs a participant's user id with a join time.
 */
package ai.drasafen.chat.channel.model

data class OpenChannelParticipantInfo(
    val userId: String,
    val joinTime: Long
)
