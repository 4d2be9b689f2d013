/*
 * Groups metadata changes in a list, and each entry names its own channel.
 */
package ai.drasafen.chat.channel.model

class OpenChannelMetadataChangedEvent(
    val changeInfo: List<OpenChannelMetadataChangeInfo>
)
