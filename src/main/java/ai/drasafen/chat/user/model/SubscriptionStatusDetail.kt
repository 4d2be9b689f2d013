package ai.drasafen.chat.user.model

/**
 * @property platform 平台
 * @property eventValue 订阅状态
 * @property changeTime 最后变更时间
 */
data class SubscriptionStatusDetail(
    val eventValue: Int,
    val changeTime: Long,
    val platform: Platform,
)
