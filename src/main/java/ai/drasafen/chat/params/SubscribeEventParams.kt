/*
 * Names the users to subscribe to or unsubscribe from for one subscription type, with expiry as an
 * optional mutable setting.
 */
package ai.drasafen.chat.params

import ai.drasafen.chat.user.model.SubscribeType

/**
 * @desc 订阅/取消订阅请求参数
 */
data class SubscribeEventParams(val subscribeType: SubscribeType, val userIds: List<String>) {
    /**
     * 订阅有效期，默认值：0
     */
    var expiry = 0

    /**
     * Equality compares subscribeType and the userIds list in order and ignores expiry.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SubscribeEventParams) return false

        if (subscribeType != other.subscribeType) return false
        if (userIds != other.userIds) return false

        return true
    }

    /**
     * Combines the same two values with a multiplier of 31, so equal instances get equal hashes.
     */
    override fun hashCode(): Int {
        var result = subscribeType.hashCode()
        result = 31 * result + userIds.hashCode()
        return result
    }

    override fun toString(): String {
        return "SubscribeEventParams(subscribeType=$subscribeType, userIds=$userIds)"
    }
}
