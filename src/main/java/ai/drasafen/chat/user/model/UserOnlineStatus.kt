package ai.drasafen.chat.user.model

/**
 * @property userId 用户 ID
 * @property isOnline 是否在线
 * @property platformDetails 在线平台信息
 */
data class UserOnlineStatus(
    val userId: String,
    val isOnline: Boolean,
    val platformDetails: List<PlatformStatus>,
)
