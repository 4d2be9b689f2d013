package ai.drasafen.chat.message.model

import ai.drasafen.chat.message.Message

/**
 * AI streaming message delta event
 *
 * @property chunkInfo The incremental content of a single data block during AI streaming response
 * @property message Message when the event is triggered, optional, null indicates no such message
 */
data class StreamMessageDeltaEvent(
    val chunkInfo: StreamMessageRequestChunkInfo,
    val message: Message? = null
)
