package ai.drasafen.chat.channel

import ai.drasafen.chat.channel.model.ChannelIdentifier
import ai.drasafen.chat.channel.model.CommunitySubChannelIdentifier

/**
 * A sub-channel of the community channel channelId.
 */
class CommunitySubChannel(channelId: String, val subChannelId: String) :
    BaseChannel(ChannelType.COMMUNITY, channelId) {

    override val channelIdentifier: ChannelIdentifier
        get() = CommunitySubChannelIdentifier(channelId, subChannelId)
}
