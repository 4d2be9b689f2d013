/*
 * Decodes integer operation codes, and any unknown code decodes as SUBSCRIBE.
 */
package ai.drasafen.chat.user.model

/**
 * 订阅操作类型。
 */
enum class SubscribeOperationType(val value: Int) {
    /**
     * 订阅
     */
    SUBSCRIBE(0),

    /**
     * 取消订阅
     */
    UNSUBSCRIBE(1);

    companion object {
        private val VALUE_MAP = values().associateBy { it.value }

        /**
         * fromValue(1) gives UNSUBSCRIBE, and fromValue(2) falls back to SUBSCRIBE.
         */
        @JvmStatic
        fun fromValue(value: Int): SubscribeOperationType =
            VALUE_MAP[value] ?: SUBSCRIBE
    }
}
