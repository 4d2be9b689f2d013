/*
 * Lists sub-channel change kinds with integer codes.
 */
package ai.drasafen.chat.channel.model

/**
 * 社区分组变更类型
 *
 * @property value 变更类型对应的整数值
 */
enum class CommunitySubChannelChangeType(val value: Int) {
    /**
     * 转为私有，如果当前用户的身份处于子频道成员的范围内，子频道不删除
     */
    PUBLIC_TO_PRIVATE(2),

    /**
     * 转为公开
     */
    PRIVATE_TO_PUBLIC(3),

    /**
     * 当前用户不在子频道私有范围内，子频道删除
     */
    PUBLIC_TO_PRIVATE_USER_NOT_IN(6);

    companion object {
        /**
         * Unknown codes resolve to PUBLIC_TO_PRIVATE; for example, 4 has no entry.
         */
        private val VALUE_MAP = entries.associateBy(CommunitySubChannelChangeType::value)

        @JvmStatic
        fun fromValue(value: Int) =
            VALUE_MAP[value] ?: PUBLIC_TO_PRIVATE
    }
}
