package ai.drasafen.chat.channel

import ai.drasafen.chat.channel.model.ChannelIdentifier
import ai.drasafen.chat.channel.model.CommunitySubChannelIdentifier

/**
 * Community channel. With a sub-channel id, operations act on that sub-channel.
 */
class CommunityChannel(channelId: String) : BaseChannel(ChannelType.COMMUNITY, channelId) {
    var subChannelId: String? = null
        internal set

    /**
     * Whether the channel is pinned within its tag.
     */
    var topForTag: Boolean = false
        internal set

    var firstUnreadMsgSendTime: Long = 0
        internal set

    override val channelIdentifier: ChannelIdentifier
        get() = subChannelId?.takeIf { it.isNotEmpty() }
            ?.let { CommunitySubChannelIdentifier(channelId, it) }
            ?: super.channelIdentifier
}
