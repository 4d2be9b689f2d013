package ai.drasafen.chat.user.model

/**
 * 其他端订阅内容变更事件。
 *
 * @property events 订阅信息变更事件列表
 */
class SubscriptionChangedOnOtherDevicesEvent(
    val events: List<SubscribeChangeEvent>,
)
