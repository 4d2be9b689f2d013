/*
 * One page of group results: a GroupInfo array, a page token string and a total count, each stored
 * as given.
 */
package ai.drasafen.imlib.model.group;

public class GroupInfoListResult {
    /**
     * This may be null or shorter than totalCount, because the class does not relate the two.
     */
    private GroupInfo[] groupInfoVec;
    private String pageToken;
    private int totalCount;

    public GroupInfo[] getGroupInfoVec() {
        return this.groupInfoVec;
    }

    public String getPageToken() {
        return this.pageToken;
    }

    public int getTotalCount() {
        return this.totalCount;
    }

    public void setGroupInfoVec(GroupInfo[] groupInfoVec) {
        this.groupInfoVec = groupInfoVec;
    }

    public void setPageToken(String pageToken) {
        this.pageToken = pageToken;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
