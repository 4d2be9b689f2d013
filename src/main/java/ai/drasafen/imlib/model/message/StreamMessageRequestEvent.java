package ai.drasafen.imlib.model.message;

/**
 * The enum Stream message request event.
 */
public enum StreamMessageRequestEvent {
    /**
     * 初始化，开始一段新的流式消息
     */
    Init(0),

    /**
     * 传输消息
     */
    Chunk(1),

    /**
     * 重置，重新生成传输流式消息
     */
    Reset(2),

    /**
     * 完成传输流式消息
     */
    Complete(3);

    private final int value;

    StreamMessageRequestEvent(int value) {
        this.value = value;
    }

    /**
     * From value stream message request event.
     *
     * @param value the value
     * @return the stream message request event
     */
    public static StreamMessageRequestEvent fromValue(int value) {
        // Unmatched values fall back to Init. A stray code such as 4 would read as the start of a
        // new stream rather than as an error.
        for (StreamMessageRequestEvent event :
                StreamMessageRequestEvent.values()) {
            if (value == event.getValue()) {
                return event;
            }
        }
        return Init;
    }

    public int getValue() {
        return value;
    }
}
