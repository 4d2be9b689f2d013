/*
 * Immutable settings snapshot; every field has a default, so callers can pass only the fields they
 * have.
 */
package ai.drasafen.chat.model

public data class AppSettings(
    val isSpeechToTextEnabled: Boolean = false,
    val messageModifiableMinutes: Int = 0,
    val isFriendOnlineStatusSubscribeEnabled: Boolean = false,
    val isOnlineStatusSubscribeEnabled: Boolean = false,
    val maxVideoDurationSeconds: Int = -1,
    val gifLimitSize: Int = -1,
)
