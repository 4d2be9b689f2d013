/*
 * Event holding a list of messages; data class equality compares the list elements.
 */
package ai.drasafen.chat.message.model

import ai.drasafen.chat.message.Message

data class CommunityChannelMessageMetadataChangedEvent(val messages: List<Message>)
