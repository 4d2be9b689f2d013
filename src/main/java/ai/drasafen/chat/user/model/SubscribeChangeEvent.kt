package ai.drasafen.chat.user.model

/**
 * 订阅变更事件。
 *
 * @property userId 目标用户ID
 * @property subscribeType 订阅内容
 * @property operationType 订阅操作类型
 * @property subscribeTime 订阅时间
 * @property expiry 订阅有效期
 */
data class SubscribeChangeEvent(
    val userId: String,
    val subscribeType: SubscribeType,
    val operationType: SubscribeOperationType,
    val subscribeTime: Long,
    val expiry: Int,
)
