package ai.drasafen.chat.message.model

/**
 * Chunk info for a stream message
 */
class StreamMessageRequestChunkInfo {
    /** The content of the current chunk */
    var content: String = ""

    /**
     * Prints the full chunk content, so the output grows with the chunk size.
     */
    override fun toString(): String {
        return "StreamMessageRequestChunkInfo(content='$content')"
    }
}
