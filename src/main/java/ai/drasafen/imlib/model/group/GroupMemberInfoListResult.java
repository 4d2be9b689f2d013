/*
 * One page of group members: a member array, a page token string and a total count, each stored as
 * given.
 */
package ai.drasafen.imlib.model.group;

public class GroupMemberInfoListResult {
    /**
     * The array is stored and returned by reference, and its length is never checked against
     * totalCount.
     */
    private GroupMemberInfo[] groupMemberInfoVec;
    private String pageToken;
    private int totalCount;

    public GroupMemberInfo[] getGroupMemberInfoVec() {
        return this.groupMemberInfoVec;
    }

    public String getPageToken() {
        return this.pageToken;
    }

    public int getTotalCount() {
        return this.totalCount;
    }

    public void setGroupMemberInfoVec(GroupMemberInfo[] groupMemberInfoVec) {
        this.groupMemberInfoVec = groupMemberInfoVec;
    }

    public void setPageToken(String pageToken) {
        this.pageToken = pageToken;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
