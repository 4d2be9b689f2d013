package ai.drasafen.chat.channel.model

/**
 * 社区分组频道删除时的返回信息
 *
 * @property channelIdentifier 子频道标识符 [CommunitySubChannelIdentifier]
 * @property subChannelType 子频道类型 [CommunitySubChannelType]
 * @property operationTime 子频道删除时间戳
 */
data class CommunitySubChannelDeletedInfo(
    val channelIdentifier: CommunitySubChannelIdentifier,
    val subChannelType: CommunitySubChannelType,
    val operationTime: Long
) {
}
