package ai.drasafen.chat.channel.model

import ai.drasafen.chat.channel.ChannelType

/**
 * 频道状态信息
 *
 * @property channelType 频道类型 [ChannelType]
 * @property channelId 频道 ID
 * @property subChannelId 子频道 ID
 * @property isPinned 是否置顶
 * @property noDisturbLevel 频道免打扰状态 [ChannelNoDisturbLevel]
 */
data class ChannelStatusInfo(
    val channelType: ChannelType,
    val channelId: String,
    val subChannelId: String?,
    val isPinned: Boolean,
    val noDisturbLevel: ChannelNoDisturbLevel
) {
}
