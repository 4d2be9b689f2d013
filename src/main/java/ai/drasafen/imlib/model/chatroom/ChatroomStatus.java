/*
 * Maps codes 0 through 8 to chatroom lifecycle states, running from Idle through the join and
 * leave steps and their outcomes to two destroy states.
 */
package ai.drasafen.imlib.model.chatroom;

public enum ChatroomStatus {
    Idle(0),
    Joining(1),
    Joined(2),
    JoinFailed(3),
    Leaving(4),
    Left(5),
    LeaveFailed(6),
    DestroyManually(7),
    DestroyAuto(8);

    private final int value;

    ChatroomStatus(int value) {
        this.value = value;
    }

    /**
     * Codes outside 0 to 8, such as 9, fall back to Idle.
     */
    public static ChatroomStatus fromValue(int value) {
        for (ChatroomStatus type : ChatroomStatus.values()) {
            if (value == type.getValue()) {
                return type;
            }
        }
        return ChatroomStatus.Idle;
    }

    public int getValue() {
        return value;
    }
}
