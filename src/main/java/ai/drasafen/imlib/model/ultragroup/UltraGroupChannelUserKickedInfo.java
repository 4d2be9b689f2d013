package ai.drasafen.imlib.model.ultragroup;

import ai.drasafen.imlib.model.UltraGroupChannelType;

/**
 * 超级群频道中的成员被踢出
 *
 */
public class UltraGroupChannelUserKickedInfo {
    /**
     * 超级群通用变更信息
     */
    private UltraGroupChannelChangeInfo changeInfo;
    /**
     * 用户被踢出的频道类型
     */
    private UltraGroupChannelType channelType;
    /**
     * 被踢出的用户id
     */
    private String userId;

    /**
     * All three fields start null. The held changeInfo is the caller's object, not a copy, so it
     * is shared with whoever passed it.
     */
    public UltraGroupChannelChangeInfo getChangeInfo() {
        return changeInfo;
    }

    public UltraGroupChannelType getChannelType() {
        return channelType;
    }

    public String getUserId() {
        return userId;
    }

    public void setChangeInfo(UltraGroupChannelChangeInfo changeInfo) {
        this.changeInfo = changeInfo;
    }

    public void setChannelType(UltraGroupChannelType channelType) {
        this.channelType = channelType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
