package ai.drasafen.chat.channel.model

/**
 * 群组入群申请信息
 */
data class GroupApplicationInfo(
    /** 目标群号  */
    val groupId: String? = null,
    /** 申请者信息  */
    val joinMemberInfo: GroupMemberInfo? = null,
    /** 邀请者信息  */
    val inviterInfo: GroupMemberInfo? = null,
    /**
     * 操作者信息
     */
    val operatorInfo: GroupMemberInfo? = null,
    /** 申请状态  */
    val status: GroupApplicationStatus? = null,
    /** 申请方向  */
    val direction: GroupApplicationDirection? = null,
    /** 申请类型  */
    val type: GroupApplicationType? = null,
    /** 操作时间  */
    val operationTime: Long = 0,
    /** 入群原因  */
    val reason: String? = null
)
