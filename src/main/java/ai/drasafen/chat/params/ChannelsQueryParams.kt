/*
 * Filters and paging for a channel list query over the given types; defaults start at time zero,
 * 20 per page, with topPriority on.
 */
package ai.drasafen.chat.params

import ai.drasafen.chat.channel.ChannelType

class ChannelsQueryParams(val channelTypes: List<ChannelType>) {

    var startTime = 0L
    var pageSize = 20
    var topPriority = true

    /**
     * A plain class has no generated toString, so this one is what logs show.
     */
    override fun toString(): String {
        return "ChannelListParams(channelTypes=$channelTypes, pageSize=$pageSize, topPriority=$topPriority, startTime=$startTime)"
    }
}
