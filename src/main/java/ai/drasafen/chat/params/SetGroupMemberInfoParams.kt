package ai.drasafen.chat.params

/**
 * @desc 设置群成员信息
 */
class SetGroupMemberInfoParams(
    /**
     * 用户 ID
     */
    val userId: String,
    /**
     * 群成员昵称
     */
    val nickname: String,
    /**
     * 群成员信息扩展
     */
    val extra: String? = null
)
