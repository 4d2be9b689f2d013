package ai.drasafen.chat.channel.model

/**
 * 社区子频道类型
 *
 * @property value 类型对应的整数值
 */
enum class CommunitySubChannelType(val value: Int) {
    /**
     * 公开子频道
     */
    PUBLIC(0),

    /**
     * 私有子频道
     */
    PRIVATE(1);

    companion object {
        /**
         * Unknown values map to PUBLIC, as the engine does.
         */
        @JvmStatic
        fun fromValue(value: Int): CommunitySubChannelType =
            entries.firstOrNull { it.value == value } ?: PUBLIC
    }
}
