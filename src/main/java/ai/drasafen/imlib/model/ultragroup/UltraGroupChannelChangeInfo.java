package ai.drasafen.imlib.model.ultragroup;

/**
 * 超级群频道变更时通用的信息
 *
 */
public class UltraGroupChannelChangeInfo {
    /**
     * 超级群频道id
     */
    private String channelId;
    /**
     * 超级群id
     */
    private String targetId;
    /**
     * 变更的时间
     */
    private long time;

    public String getChannelId() {
        return channelId;
    }

    public String getTargetId() {
        return targetId;
    }

    /**
     * 0 until setTime is called; no unit is applied or converted here. channelId and targetId
     * start as null.
     */
    public long getTime() {
        return time;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
