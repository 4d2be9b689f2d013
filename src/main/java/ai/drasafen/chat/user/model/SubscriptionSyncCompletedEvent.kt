package ai.drasafen.chat.user.model

/**
 * 订阅状态数据同步完成事件
 *
 * @property type 订阅类型
 */
class SubscriptionSyncCompletedEvent(
    val type: SubscribeType,
)
