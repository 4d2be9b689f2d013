package ai.drasafen.chat.user.model

/**
 * @property userId 订阅对象 ID
 * @property subscribeType 订阅类型
 * @property subscribeTime 订阅时间
 * @property expiry 过期时间
 * @property details 订阅状态详情
 * @property userProfile 订阅对象资料信息
 */
data class SubscriptionStatusInfo(
    val userId: String,
    val subscribeType: SubscribeType,
    val subscribeTime: Long,
    val expiry: Int,
    val details: List<SubscriptionStatusDetail>,
    val userProfile: UserProfile? = null,
)
