/*
 * Decodes integer relation codes into constants, and any code without a matching constant becomes
 * NONE.
 */
package ai.drasafen.chat.user.model

/**
 * 好友关系枚举。
 */
enum class FriendRelationType(val value: Int) {
    /**
     * 用户之间无关系，即不在对方好友列表中
     */
    NONE(0),

    /**
     * 用户在对方好友列表中
     */
    IN_MY_FRIEND_LIST(1),

    /**
     * 对方在用户的好友列表中
     */
    IN_OTHER_FRIEND_LIST(2),

    /**
     * 双向好友关系
     */
    BOTH_WAY(3);

    companion object {
        /**
         * Built once from every constant and keyed by its value, so lookup does not scan.
         */
        private val VALUE_MAP = values().associateBy { it.value }

        /**
         * fromValue(3) returns BOTH_WAY, and fromValue(7) returns NONE.
         */
        @JvmStatic
        fun fromValue(value: Int): FriendRelationType =
            VALUE_MAP[value] ?: NONE
    }
}
