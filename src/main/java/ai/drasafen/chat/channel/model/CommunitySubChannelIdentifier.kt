package ai.drasafen.chat.channel.model

import ai.drasafen.chat.channel.ChannelType

/**
 * 社区子频道标识符：社区频道 ID 加子频道 ID。
 *
 * @property subChannelId 子频道 ID
 */
class CommunitySubChannelIdentifier(
    targetId: String,
    val subChannelId: String
) : ChannelIdentifier(ChannelType.COMMUNITY, targetId) {

    override fun toString(): String {
        return "CommunitySubChannelIdentifier(channelId='$channelId', subChannelId='$subChannelId')"
    }
}
