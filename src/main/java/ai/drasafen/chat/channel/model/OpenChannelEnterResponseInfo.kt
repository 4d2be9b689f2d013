/*
 * Holds the channel state returned on entering: creation time, participant count, and the mute and
 * allowlist flags; enterTime defaults to 0 when not supplied.
 */
package ai.drasafen.chat.channel.model

data class OpenChannelEnterResponseInfo(
    val createTime: Long,
    val participantCount: Int,
    val isAllChannelMuted: Boolean,
    val isCurrentUserMuted: Boolean,
    val isCurrentChannelMuted: Boolean,
    val isCurrentChannelInAllowlist: Boolean,
    val enterTime: Long = 0,
)
