package ai.drasafen.chat.channel.model

/**
 * 群组申请方向
 */
enum class GroupApplicationDirection {
    /**
     * 自己发出的入群申请
     */
    APPLICATION_SENT,

    /**
     * 自己发出的入群邀请
     */
    INVITATION_SENT,

    /**
     * 收到的入群邀请
     */
    INVITATION_RECEIVED,

    /**
     * 收到的入群申请
     */
    APPLICATION_RECEIVED
}
