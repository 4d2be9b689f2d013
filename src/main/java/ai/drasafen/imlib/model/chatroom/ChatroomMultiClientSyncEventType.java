/*
 * Maps integer codes for multi-client sync events, with 0 for Quit and 1 for Join.
 */
package ai.drasafen.imlib.model.chatroom;

public enum ChatroomMultiClientSyncEventType {
    Quit(0),
    Join(1);

    private final int value;

    ChatroomMultiClientSyncEventType(int value) {
        this.value = value;
    }

    /**
     * Scans values() for a matching code, so anything else, such as 3, returns Quit.
     */
    public static ChatroomMultiClientSyncEventType fromValue(int value) {
        for (ChatroomMultiClientSyncEventType type : ChatroomMultiClientSyncEventType.values()) {
            if (value == type.getValue()) {
                return type;
            }
        }
        return ChatroomMultiClientSyncEventType.Quit;
    }

    public int getValue() {
        return value;
    }
}
