/*
 * Mutable holder describing a chatroom after joining: its creation time, member count and four
 * separate ban or whitelist flags. Each field has its own accessor with no checks, and nothing
 * links the flags to one another. Fields that are never set keep Java defaults of 0 and false.
 */
package ai.drasafen.imlib.model.chatroom;

public class ChatroomJoinedInfo {

    private long createTime;
    private boolean isAllChatroomBanned;
    private boolean isCurrentChatroomBanned;
    private boolean isCurrentChatroomInWhitelist;
    private boolean isCurrentUserBanned;
    private int memberCount;

    public long getCreateTime() {
        return this.createTime;
    }

    public int getMemberCount() {
        return this.memberCount;
    }

    public boolean isAllChatroomBanned() {
        return this.isAllChatroomBanned;
    }

    public boolean isCurrentChatroomBanned() {
        return this.isCurrentChatroomBanned;
    }

    public boolean isCurrentChatroomInWhitelist() {
        return this.isCurrentChatroomInWhitelist;
    }

    public boolean isCurrentUserBanned() {
        return this.isCurrentUserBanned;
    }

    /**
     * Each boolean setter drops the is prefix of its field, so this property is written with
     * setAllChatroomBanned and read with isAllChatroomBanned.
     */
    public void setAllChatroomBanned(boolean isAllChatroomBanned) {
        this.isAllChatroomBanned = isAllChatroomBanned;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCurrentChatroomBanned(boolean isCurrentChatroomBanned) {
        this.isCurrentChatroomBanned = isCurrentChatroomBanned;
    }

    public void setCurrentChatroomInWhitelist(boolean isCurrentChatroomInWhitelist) {
        this.isCurrentChatroomInWhitelist = isCurrentChatroomInWhitelist;
    }

    public void setCurrentUserBanned(boolean isCurrentUserBanned) {
        this.isCurrentUserBanned = isCurrentUserBanned;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }
}
