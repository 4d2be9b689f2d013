package ai.drasafen.chat.user.model

/**
 * 平台状态信息。
 *
 * @property platform 平台类型
 * @property isOnline   是否在线
 * @property updateTime 状态更新时间
 */
data class PlatformStatus(
    val platform: Platform,
    val isOnline: Boolean,
    val updateTime: Long,
)
