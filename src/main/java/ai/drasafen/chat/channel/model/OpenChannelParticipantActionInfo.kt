/*
 * Pairs a user id with an enter or exit action and optional extra text.
 */
package ai.drasafen.chat.channel.model

class OpenChannelParticipantActionInfo(
    val userId: String,
    val actionType: OpenChannelParticipantActionType,
    val extra: String? = null
)
