/*
 * Holds a user id and a time, which defaults to 0.
 */
package ai.drasafen.chat.channel.model

data class GroupFollowDetail(
    val userId: String,
    val time: Long = 0,
)
