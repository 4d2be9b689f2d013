package ai.drasafen.chat.channel.model

/**
 * 频道的资料信息（名称和头像）
 *
 * @property name 名称
 * @property portraitUri 头像地址
 */
data class DataManagementInfo(
    val name: String?,
    val portraitUri: String?
)
