/*
 * Carries one page of friend requests: the request array, a page token string and an integer total
 * count, each stored exactly as given.
 */
package ai.drasafen.imlib.model.friend;

public class FriendRequestListResult {
    private String pageToken;
    /**
     * The same array reference is stored and returned. It may be null, and nothing checks its
     * length against totalCount.
     */
    private FriendApplicationInfo[] requestInfoVec;
    private int totalCount;

    public String getPageToken() {
        return this.pageToken;
    }

    public FriendApplicationInfo[] getRequestInfoVec() {
        return requestInfoVec;
    }

    public int getTotalCount() {
        return this.totalCount;
    }

    public void setPageToken(String pageToken) {
        this.pageToken = pageToken;
    }

    public void setRequestInfoVec(FriendApplicationInfo[] requestInfoVec) {
        this.requestInfoVec = requestInfoVec;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
