package ai.drasafen.chat.channel

import ai.drasafen.imlib.model.ConversationType

/**
 * 频道类型
 *
 * @property value 类型对应的整数值（与引擎的会话类型值相同）
 */
enum class ChannelType(val value: Int) {
    /**
     * 单聊
     */
    DIRECT(1),

    /**
     * 群聊
     */
    GROUP(3),

    /**
     * 系统会话
     */
    SYSTEM(6),

    /**
     * 开放频道（聊天室）
     */
    OPEN(4),

    /**
     * 社区频道
     */
    COMMUNITY(10);

    internal fun toRSIM(): ConversationType = when (this) {
        DIRECT -> ConversationType.Private
        GROUP -> ConversationType.Group
        SYSTEM -> ConversationType.System
        OPEN -> ConversationType.Chatroom
        COMMUNITY -> ConversationType.UltraGroup
    }

    companion object {
        /**
         * Unknown values give null.
         */
        @JvmStatic
        fun fromValue(value: Int): ChannelType? = entries.firstOrNull { it.value == value }
    }
}
