package ai.drasafen.chat.params

import ai.drasafen.chat.user.model.SubscribeType

/**
 * Has no equals override, so two queries are equal only if they are the same object. toString
 * reports both properties.
 */
class SubscribeQueryParams(

    /**
     * 订阅类型，参考 {@link SubscribeType}
     */
    val subscribeType: SubscribeType,

    /**
     * 查询的最大数量，默认值：20
     */
    val pageSize: Int = 20
) {
    override fun toString(): String {
        return "SubscribeQueryParams(subscribeType=$subscribeType, pageSize=$pageSize)"
    }
}
