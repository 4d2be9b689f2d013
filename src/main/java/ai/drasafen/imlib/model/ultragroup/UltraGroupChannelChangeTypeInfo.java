package ai.drasafen.imlib.model.ultragroup;

/**
 * 超级群频道变更时的基本信息
 *
 */
public class UltraGroupChannelChangeTypeInfo {
    /**
     * 超级群频道变更的通用信息
     */
    private UltraGroupChannelChangeInfo changeInfo;
    /**
     * 超级群频道变更的类型
     */
    private UltraGroupChannelChangeType changeType;

    /**
     * Both fields start null. The setters keep the passed object itself, so later changes to it
     * show through here.
     */
    public UltraGroupChannelChangeInfo getChangeInfo() {
        return changeInfo;
    }

    public UltraGroupChannelChangeType getChangeType() {
        return changeType;
    }

    public void setChangeInfo(UltraGroupChannelChangeInfo changeInfo) {
        this.changeInfo = changeInfo;
    }

    public void setChangeType(UltraGroupChannelChangeType changeType) {
        this.changeType = changeType;
    }
}
