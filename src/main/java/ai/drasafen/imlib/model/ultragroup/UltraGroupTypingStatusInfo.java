package ai.drasafen.imlib.model.ultragroup;

/**
 * 超级群状态输入信息
 *
 */
public class UltraGroupTypingStatusInfo {
    /**
     * 频道id
     */
    private String channelId;
    /**
     * 正在输入的状态
     */
    private UltraGroupTypingStatus status;
    /**
     * 超级群id
     */
    private String targetId;
    /**
     * 输入状态的时间戳
     */
    private long timestamp;
    /**
     * 正在输入状态的用户数量
     */
    private int userCount;
    /**
     * 正在输入状态的用户id
     */
    private String userId;

    public String getChannelId() {
        return channelId;
    }

    /**
     * Null until set, even though fromValue never yields null.
     */
    public UltraGroupTypingStatus getStatus() {
        return status;
    }

    public String getTargetId() {
        return targetId;
    }

    /**
     * 0 until setTimestamp is called; the value is stored as given.
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * userCount and userId are set separately and nothing here keeps them consistent, so a count
     * of 3 can sit beside a single userId.
     */
    public int getUserCount() {
        return userCount;
    }

    public String getUserId() {
        return userId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setStatus(UltraGroupTypingStatus status) {
        this.status = status;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
