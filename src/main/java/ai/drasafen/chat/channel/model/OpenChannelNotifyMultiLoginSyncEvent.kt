/*
 * Wraps a single multi-login sync info record as an event payload.
 */
package ai.drasafen.chat.channel.model

data class OpenChannelNotifyMultiLoginSyncEvent(
    val info: OpenChannelNotifyMultiLoginSyncInfo
)
