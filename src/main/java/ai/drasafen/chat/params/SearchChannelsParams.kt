/*
 * Holds a keyword and channel types for a channel search, plus optional message types that start
 * as null.
 */
package ai.drasafen.chat.params

import ai.drasafen.chat.channel.ChannelType

class SearchChannelsParams(
    val keyword: String,
    val channelTypes: List<ChannelType>
) {
    var messageTypes: List<String>? = null
    /**
     * This is not a data class, so this override supplies readable output; equality stays by
     * reference.
     */
    override fun toString(): String {
        return "SearchChannelsParams(keyword='$keyword', channelTypes=$channelTypes, messageTypes=$messageTypes)"
    }
}
