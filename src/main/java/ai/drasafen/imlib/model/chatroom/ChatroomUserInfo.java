/*
 * Mutable pair of a user id and a join time, used as one entry of the user array in ChatroomInfo;
 * the fields start as null and 0.
 */
package ai.drasafen.imlib.model.chatroom;

public class ChatroomUserInfo {

    private long joinTime;
    private String userId;

    public long getJoinTime() {
        return this.joinTime;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
