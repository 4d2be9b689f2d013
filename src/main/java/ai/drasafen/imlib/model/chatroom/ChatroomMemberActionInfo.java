/*
 * Records one member action in a chatroom: which user acted and whether the action type is Join or
 * Quit. Both fields stay null until their setters are called.
 */
package ai.drasafen.imlib.model.chatroom;

public class ChatroomMemberActionInfo {

    private ChatroomMemberActionType actionType;
    private String userId;

    public ChatroomMemberActionType getActionType() {
        return this.actionType;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setActionType(ChatroomMemberActionType actionType) {
        this.actionType = actionType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
