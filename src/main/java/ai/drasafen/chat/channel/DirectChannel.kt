package ai.drasafen.chat.channel

/**
 * One-to-one channel; its id is the other user's id.
 */
class DirectChannel(channelId: String) : BaseChannel(ChannelType.DIRECT, channelId) {
    /**
     * The other user's id, the same as channelId.
     */
    var peerUserId: String = channelId
        internal set
}
