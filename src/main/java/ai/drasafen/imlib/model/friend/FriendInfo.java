/*
 * Mutable bean describing one friend: id, name, portrait address, remark, the time the friendship
 * began, a direction value and an array of key-value extension entries. Getters and setters pass
 * values straight through without copies or checks, so every field may be null except the
 * primitive addTime, which defaults to 0.
 */
package ai.drasafen.imlib.model.friend;

import ai.drasafen.imlib.model.CommonKvInfo;

/**
 * 好友信息
 */
public class FriendInfo {
    // 成为好友的时间
    private long addTime;
    // 扩展信息
    private CommonKvInfo[] extProfileVec;
    // 好友名
    private String name;
    // 好友头像地址
    private String portraitUrl;
    // 关系方向，目前为双向
    private DirectionType relationDirection;
    // 好友备注
    private String remark;
    // 好友id
    private String userId;

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    /**
     * Returns the stored array itself, so a change to its elements is seen by every holder of this
     * FriendInfo.
     */
    public CommonKvInfo[] getExtProfileVec() {
        return extProfileVec;
    }

    public void setExtProfileVec(CommonKvInfo[] extProfileVec) {
        this.extProfileVec = extProfileVec;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public DirectionType getRelationDirection() {
        return relationDirection;
    }

    /**
     * DirectionType has only the constant Both, so this field is either Both or null.
     */
    public void setRelationDirection(DirectionType relationDirection) {
        this.relationDirection = relationDirection;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
