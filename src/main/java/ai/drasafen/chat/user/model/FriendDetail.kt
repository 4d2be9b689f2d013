package ai.drasafen.chat.user.model

/**
 * 好友详情信息。
 *
 * @property userId 用户唯一标识
 * @property name 用户显示名称
 * @property avatarUrl 用户头像地址
 * @property remark 好友备注
 * @property extProfile 用户扩展字段（只读，简单KV结构）
 * @property addTime 加好友时间
 */
data class FriendDetail(
    val userId: String?,
    val name: String? = null,
    val avatarUrl: String? = null,
    val remark: String? = null,
    val extProfile: Map<String, String>? = null,
    val addTime: Long = 0L,
) {
    /**
     * 用户头像地址，与 avatarUrl 相同。
     */
    val portraitUri: String?
        get() = avatarUrl
}
