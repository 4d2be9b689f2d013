/*
 * Maps integer codes to block events, with 0 for Unblock and 1 for Block.
 */
package ai.drasafen.imlib.model.chatroom;

public enum ChatroomMemberBlockedEventType {
    Unblock(0),
    Block(1);

    private final int value;

    ChatroomMemberBlockedEventType(int value) {
        this.value = value;
    }

    /**
     * Scans values() for a matching code, so any other code, such as 2, returns Unblock.
     */
    public static ChatroomMemberBlockedEventType fromValue(int value) {
        for (ChatroomMemberBlockedEventType type : ChatroomMemberBlockedEventType.values()) {
            if (value == type.getValue()) {
                return type;
            }
        }
        return ChatroomMemberBlockedEventType.Unblock;
    }

    public int getValue() {
        return value;
    }
}
