package ai.drasafen.imlib.model;

/**
 * Send state of a message; the values are the engine's codes.
 */
public enum SentStatus {
    SENDING(10),
    FAILED(20),
    SENT(30),
    RECEIVED(40),
    READ(50),
    DESTROYED(60),
    CANCELED(70);

    private final int value;

    SentStatus(int value) {
        this.value = value;
    }

    /**
     * An unknown code maps to SENDING, the state a new message starts in.
     */
    public static SentStatus fromValue(int value) {
        for (SentStatus status : SentStatus.values()) {
            if (value == status.getValue()) return status;
        }
        return SENDING;
    }

    public int getValue() {
        return value;
    }
}
