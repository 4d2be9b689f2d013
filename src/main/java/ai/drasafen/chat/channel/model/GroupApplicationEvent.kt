package ai.drasafen.chat.channel.model

/**
 * 群组申请事件
 */
class GroupApplicationEvent internal constructor(
    /**
     * 申请信息，参见 [GroupApplicationInfo]
     */
    val info: GroupApplicationInfo
)
