/*
 * Ban record for a channel's users. The times default to 0 and the user list defaults to empty.
 */
package ai.drasafen.chat.channel.model

class OpenChannelParticipantBannedInfo(
    val channelId: String,
    val banType: OpenChannelParticipantBanType,
    val durationTime: Long = 0,
    val operateTime: Long = 0,
    val userIds: List<String> = emptyList(),
    val extra: String? = null
)
