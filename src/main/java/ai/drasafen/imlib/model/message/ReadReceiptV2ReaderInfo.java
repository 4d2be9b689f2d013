package ai.drasafen.imlib.model.message;

/**
 * The type Read receipt v 2 reader info.
 */
public class ReadReceiptV2ReaderInfo {
    /**
     * userId starts null and readTime starts at 0. readTime is stored as given, with no unit or
     * range check.
     */
    private String userId;
    private long readTime;

    /**
     * Gets read time.
     *
     * @return the read time
     */
    public long getReadTime() {
        return readTime;
    }

    /**
     * Gets user id.
     *
     * @return the user id
     */
    public String getUserId() {
        return userId;
    }

    /**
     * Sets read time.
     *
     * @param readTime the read time
     */
    public void setReadTime(long readTime) {
        this.readTime = readTime;
    }

    /**
     * Sets user id.
     *
     * @param userId the user id
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
