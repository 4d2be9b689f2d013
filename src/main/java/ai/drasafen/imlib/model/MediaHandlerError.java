/*
 * Reports a media operation's outcome with codes 0 to 3; fromValue falls back to Success, so an
 * unrecognized code such as 4 reads as Success.
 */
package ai.drasafen.imlib.model;

public enum MediaHandlerError {
    Success(0),
    Canceled(1),
    Paused(2),
    Failed(3);

    private final int value;

    MediaHandlerError(int value) {
        this.value = value;
    }

    public static MediaHandlerError fromValue(int value) {
        for (MediaHandlerError item : values()) {
            if (value == item.getValue()) {
                return item;
            }
        }
        return Success;
    }

    public int getValue() {
        return value;
    }
}
