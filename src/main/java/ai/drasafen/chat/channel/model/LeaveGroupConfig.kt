/*
 * Options for leaving a group; each of the three delete flags defaults to true.
 */
package ai.drasafen.chat.channel.model

data class LeaveGroupConfig(
    val deleteMuteStatus: Boolean = true,
    val deleteAllowedSendersList: Boolean = true,
    val deleteFavorites: Boolean = true,
)
