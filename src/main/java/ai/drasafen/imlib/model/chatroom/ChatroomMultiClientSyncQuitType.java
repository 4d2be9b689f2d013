/*
 * Maps integer codes to quit reasons, with 1 for Manual and 2 for Kick; no constant uses 0.
 */
package ai.drasafen.imlib.model.chatroom;

public enum ChatroomMultiClientSyncQuitType {
    Manual(1),
    Kick(2);

    private final int value;

    ChatroomMultiClientSyncQuitType(int value) {
        this.value = value;
    }

    /**
     * Scans values() for a matching code, so any unmatched code, including 0, returns Manual.
     */
    public static ChatroomMultiClientSyncQuitType fromValue(int value) {
        for (ChatroomMultiClientSyncQuitType type : ChatroomMultiClientSyncQuitType.values()) {
            if (value == type.getValue()) {
                return type;
            }
        }
        return ChatroomMultiClientSyncQuitType.Manual;
    }

    public int getValue() {
        return value;
    }
}
