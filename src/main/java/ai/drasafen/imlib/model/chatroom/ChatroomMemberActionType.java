/*
 * Maps integer codes to member actions, with 0 for Quit and 1 for Join.
 */
package ai.drasafen.imlib.model.chatroom;

public enum ChatroomMemberActionType {
    Quit(0),
    Join(1);

    private final int value;

    ChatroomMemberActionType(int value) {
        this.value = value;
    }

    /**
     * Scans values() for a matching code, so an unknown code such as 5 returns Quit.
     */
    public static ChatroomMemberActionType fromValue(int value) {
        for (ChatroomMemberActionType type : ChatroomMemberActionType.values()) {
            if (value == type.getValue()) {
                return type;
            }
        }
        return ChatroomMemberActionType.Quit;
    }

    public int getValue() {
        return value;
    }
}
