/*
 * Event wrapping one BlockedMessageInfo; as a plain class, its equality is by reference.
 */
package ai.drasafen.chat.message.model

class MessageBlockedEvent(val info: BlockedMessageInfo)
