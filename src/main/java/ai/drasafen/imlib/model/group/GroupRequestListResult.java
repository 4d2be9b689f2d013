package ai.drasafen.imlib.model.group;

/**
 * The type Group request list result.
 */
public class GroupRequestListResult {
    /**
     * The array is kept by reference and is null until set. Its length is not tied to totalCount,
     * which is set on its own, so the two can differ.
     */
    private GroupRequestInfo[] requestInfoVec;
    /**
     * pageToken starts null. This class gives no special meaning to any token value.
     */
    private String pageToken;
    private int totalCount;

    /**
     * Gets page token.
     *
     * @return the page token
     */
    public String getPageToken() {
        return pageToken;
    }

    /**
     * Gets request info vec.
     *
     * @return the request info vec
     */
    public GroupRequestInfo[] getRequestInfoVec() {
        return requestInfoVec;
    }

    /**
     * Gets total count.
     *
     * @return the total count
     */
    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Sets page token.
     *
     * @param pageToken the page token
     */
    public void setPageToken(String pageToken) {
        this.pageToken = pageToken;
    }

    /**
     * Sets request info vec.
     *
     * @param requestInfoVec the request info vec
     */
    public void setRequestInfoVec(GroupRequestInfo[] requestInfoVec) {
        this.requestInfoVec = requestInfoVec;
    }

    /**
     * Sets total count.
     *
     * @param totalCount the total count
     */
    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
