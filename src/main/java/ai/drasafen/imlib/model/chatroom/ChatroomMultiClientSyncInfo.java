/*
 * Mutable holder for one sync event on a room: whether it was a join or a quit, a quit type, a
 * time and an extra string. quitType is a separate field that nothing clears or checks against
 * eventType, so it can stay null or hold a value even on a Join event.
 */
package ai.drasafen.imlib.model.chatroom;

public class ChatroomMultiClientSyncInfo {

    private ChatroomMultiClientSyncEventType eventType;
    private String extra;
    private ChatroomMultiClientSyncQuitType quitType;
    private String roomId;
    /**
     * Stored as a raw long exactly as set, with no unit conversion.
     */
    private long time;

    public ChatroomMultiClientSyncEventType getEventType() {
        return this.eventType;
    }

    public String getExtra() {
        return this.extra;
    }

    public ChatroomMultiClientSyncQuitType getQuitType() {
        return this.quitType;
    }

    public String getRoomId() {
        return this.roomId;
    }

    public long getTime() {
        return this.time;
    }

    public void setEventType(ChatroomMultiClientSyncEventType eventType) {
        this.eventType = eventType;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setQuitType(ChatroomMultiClientSyncQuitType quitType) {
        this.quitType = quitType;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
