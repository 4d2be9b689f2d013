/*
 * Mutable holder for one block or unblock event in a room, with the same fields as
 * ChatroomMemberBannedInfo but typed by ChatroomMemberBlockedEventType. It stores the targeted
 * user ids, operate time, duration and an extra string as given, with no checks.
 */
package ai.drasafen.imlib.model.chatroom;

public class ChatroomMemberBlockedInfo {

    private long durationTime;
    private ChatroomMemberBlockedEventType eventType;
    private String extra;
    private long operateTime;
    private String roomId;
    /**
     * Shared by reference: the setter keeps the caller's array and the getter returns it, so edits
     * on either side are visible to the other.
     */
    private String[] userIdVec;

    public long getDurationTime() {
        return this.durationTime;
    }

    public ChatroomMemberBlockedEventType getEventType() {
        return this.eventType;
    }

    public String getExtra() {
        return this.extra;
    }

    public long getOperateTime() {
        return this.operateTime;
    }

    public String getRoomId() {
        return this.roomId;
    }

    public String[] getUserIdVec() {
        return this.userIdVec;
    }

    public void setDurationTime(long durationTime) {
        this.durationTime = durationTime;
    }

    public void setEventType(ChatroomMemberBlockedEventType eventType) {
        this.eventType = eventType;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setOperateTime(long operateTime) {
        this.operateTime = operateTime;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setUserIdVec(String[] userIdVec) {
        this.userIdVec = userIdVec;
    }
}
