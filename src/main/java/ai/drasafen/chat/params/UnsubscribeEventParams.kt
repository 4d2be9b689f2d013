package ai.drasafen.chat.params

import ai.drasafen.chat.user.model.SubscribeType

/**
 * 取消订阅事件时的请求参数
 * @property subscribeType 订阅类型
 * @property userIds 订阅用户的 ID 列表
 */
data class UnsubscribeEventParams(val subscribeType: SubscribeType, val userIds: List<String>)
