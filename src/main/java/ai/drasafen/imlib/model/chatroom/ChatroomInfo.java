/*
 * Mutable holder for a chatroom's member listing: the room id, a total user count, an array of
 * per-user entries and the order they were listed in. Setters store values as given and getters
 * return them, with no validation or copying.
 */
package ai.drasafen.imlib.model.chatroom;

import ai.drasafen.imlib.model.Order;

public class ChatroomInfo {

    private Order joinOrder;
    private String roomId;
    private int totalUserCount;
    /**
     * The setter keeps the caller's array and the getter returns that same reference, so edits on
     * either side show up in this object.
     */
    private ChatroomUserInfo[] userInfoVec;

    public Order getJoinOrder() {
        return this.joinOrder;
    }

    public String getRoomId() {
        return this.roomId;
    }

    public int getTotalUserCount() {
        return this.totalUserCount;
    }

    public ChatroomUserInfo[] getUserInfoVec() {
        return this.userInfoVec;
    }

    public void setJoinOrder(Order joinOrder) {
        this.joinOrder = joinOrder;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setTotalUserCount(int totalUserCount) {
        this.totalUserCount = totalUserCount;
    }

    public void setUserInfoVec(ChatroomUserInfo[] userInfoVec) {
        this.userInfoVec = userInfoVec;
    }
}
