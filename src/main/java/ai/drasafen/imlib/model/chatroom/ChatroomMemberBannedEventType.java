/*
 * Maps codes 0 through 7 to mute and whitelist events in pairs, where each unmute or removal code
 * is even and its counterpart is the next odd code.
 */
package ai.drasafen.imlib.model.chatroom;

public enum ChatroomMemberBannedEventType {

    UnmuteUser(0),
    MuteUsers(1),
    UnmuteAll(2),
    MuteAll(3),
    RemoveWhitelist(4),
    AddWhitelist(5),
    UnmuteGlobal(6),
    MuteGlobal(7);

    private final int value;

    ChatroomMemberBannedEventType(int value) {
        this.value = value;
    }

    /**
     * Codes outside 0 to 7, such as -1 or 8, fall back to UnmuteUser.
     */
    public static ChatroomMemberBannedEventType fromValue(int value) {
        for (ChatroomMemberBannedEventType type : ChatroomMemberBannedEventType.values()) {
            if (value == type.getValue()) {
                return type;
            }
        }
        return ChatroomMemberBannedEventType.UnmuteUser;
    }

    public int getValue() {
        return value;
    }
}
