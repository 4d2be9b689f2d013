package ai.drasafen.imlib.model.ultragroup;

import ai.drasafen.imlib.model.UltraGroupChannelType;

/**
 * 超级群频道被解散
 *
 */
public class UltraGroupChannelDisbandedInfo {
    /**
     * 频道变更通用信息
     */
    private UltraGroupChannelChangeInfo changeInfo;
    /**
     * 被解散的频道类型
     */
    private UltraGroupChannelType channelType;

    /**
     * changeInfo and channelType start null. setChangeInfo keeps the passed object, so later edits
     * to it are seen here.
     */
    public UltraGroupChannelChangeInfo getChangeInfo() {
        return changeInfo;
    }

    public UltraGroupChannelType getChannelType() {
        return channelType;
    }

    public void setChangeInfo(UltraGroupChannelChangeInfo changeInfo) {
        this.changeInfo = changeInfo;
    }

    public void setChannelType(UltraGroupChannelType channelType) {
        this.channelType = channelType;
    }
}
