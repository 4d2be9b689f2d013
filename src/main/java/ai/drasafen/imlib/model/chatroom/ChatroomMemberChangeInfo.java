/*
 * Groups a batch of join or quit actions for one room together with a member count. The count is
 * its own field and is not computed from the action array, so the two values are set
 * independently.
 */
package ai.drasafen.imlib.model.chatroom;

public class ChatroomMemberChangeInfo {

    private ChatroomMemberActionInfo[] actionVec;
    private int memberCount;
    private String roomId;

    public ChatroomMemberActionInfo[] getActionVec() {
        return this.actionVec;
    }

    public int getMemberCount() {
        return this.memberCount;
    }

    public String getRoomId() {
        return this.roomId;
    }

    public void setActionVec(ChatroomMemberActionInfo[] actionVec) {
        this.actionVec = actionVec;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
