/*
 * Lists notification mute levels with integer codes. Each level converts one-to-one to a
 * PushNotificationMuteLevel, and integers resolve back to levels.
 */
package ai.drasafen.chat.channel.model

import ai.drasafen.imlib.model.PushNotificationMuteLevel

/**
 * Channel 免打扰级别
 *
 * @property value 级别对应的整数值
 */
enum class ChannelNoDisturbLevel(val value: Int) {
    /**
     * 接收全部消息通知
     */
    ALL_MESSAGE(-1),

    /**
     * 使用设置默认
     */
    DEFAULT(0),

    /**
     * 仅接收@自己的消息通知
     */
    MENTION(1),

    /**
     * 仅接收@指定人的消息
     */
    MENTION_USERS(2),

    /**
     * 仅接收@所有人的消息
     */
    MENTION_ALL(4),

    /**
     * 屏蔽此会话
     */
    MUTED(5);

    /**
     * 转换为 [PushNotificationMuteLevel]
     */
    internal fun toRSIM(): PushNotificationMuteLevel {
        return when (this) {
            ALL_MESSAGE -> PushNotificationMuteLevel.All
            DEFAULT -> PushNotificationMuteLevel.Default
            MENTION -> PushNotificationMuteLevel.Mention
            MENTION_USERS -> PushNotificationMuteLevel.MentionUsers
            MENTION_ALL -> PushNotificationMuteLevel.MentionAll
            // Blocking the conversation corresponds to MUTED.
            MUTED -> PushNotificationMuteLevel.Blocked
        }
    }

    companion object {
        /**
         * fromValue looks codes up here and returns DEFAULT for unknown ones; for example, 3 has
         * no entry and yields DEFAULT.
         */
        private val VALUE_MAP = entries.associateBy(ChannelNoDisturbLevel::value)

        @JvmStatic
        fun fromValue(value: Int) = VALUE_MAP[value] ?: DEFAULT
    }
}
