/*
 * Immutable event carrying the time recorded for an operation that clears all friends.
 */
package ai.drasafen.chat.user.model;

/**
 * Fired when all friends are cleared.
 */
public final class FriendClearedEvent {

    private final long operationTime;

    public FriendClearedEvent(long operationTime) {
        this.operationTime = operationTime;
    }

    public final long getOperationTime() {
        return operationTime;
    }
}
