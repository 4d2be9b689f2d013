package ai.drasafen.chat.user.model

/**
 * 订阅内容变更事件。
 *
 * @property events 订阅状态信息列表
 */
class SubscriptionChangedEvent(
    val events: List<SubscriptionStatusInfo>,
)
