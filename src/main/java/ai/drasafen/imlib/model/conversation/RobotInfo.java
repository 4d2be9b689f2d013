/*
 * Holds a robot's id, name, portrait URI, type, creation and update times and an array of
 * RobotMetadata, as plain fields that are set and read one at a time.
 */
package ai.drasafen.imlib.model.conversation;

public class RobotInfo {
    /**
     * The two times are plain longs with no unit or order check, so updateTime may be set lower
     * than createTime; both read 0 until set.
     */
    private long createTime;

    private long updateTime;

    private String name;

    private String portraitUri;

    private String robotId;

    /**
     * Stored by reference, so changes made to the caller's array after setMetadataVec show through
     * getMetadataVec.
     */
    private RobotMetadata[] metadataVec;

    private String robotType;

    public long getCreateTime() {
        return createTime;
    }

    public RobotMetadata[] getMetadataVec() {
        return metadataVec;
    }

    public String getName() {
        return name;
    }

    public String getPortraitUri() {
        return portraitUri;
    }

    public String getRobotId() {
        return robotId;
    }

    public String getRobotType() {
        return robotType;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setMetadataVec(RobotMetadata[] metadataVec) {
        this.metadataVec = metadataVec;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPortraitUri(String portraitUri) {
        this.portraitUri = portraitUri;
    }

    public void setRobotId(String robotId) {
        this.robotId = robotId;
    }

    public void setRobotType(String robotType) {
        this.robotType = robotType;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
