/*
 * Decodes integer subscription content codes, and any unknown code defaults to ONLINE_STATUS.
 */
package ai.drasafen.chat.user.model

/**
 * 用户订阅内容类型枚举。
 */
enum class SubscribeType(val value: Int) {
    /**
     * 在线状态
     */
    ONLINE_STATUS(1),

    /**
     * 用户资料
     */
    USER_PROFILE(2),

    /**
     * 好友在线状态
     */
    FRIEND_ONLINE_STATUS(3),

    /**
     * 好友用户资料
     */
    FRIEND_USER_PROFILE(4);

    companion object {
        private val VALUE_MAP = values().associateBy { it.value }

        /**
         * Codes start at 1, so fromValue(0) finds no match and returns ONLINE_STATUS, while
         * fromValue(4) returns FRIEND_USER_PROFILE.
         */
        @JvmStatic
        fun fromValue(value: Int): SubscribeType =
            VALUE_MAP[value] ?: ONLINE_STATUS
    }
}
