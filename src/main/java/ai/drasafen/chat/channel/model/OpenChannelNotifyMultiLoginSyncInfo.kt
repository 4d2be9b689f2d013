/*
 * Sync record for a channel. Reason and extra are optional, and timestamp defaults to 0.
 */
package ai.drasafen.chat.channel.model

data class OpenChannelNotifyMultiLoginSyncInfo(
    val channelId: String,
    val status: OpenChannelSyncStatus,
    val reason: OpenChannelExitReason? = null,
    val timestamp: Long = 0,
    val extra: String? = null
)
