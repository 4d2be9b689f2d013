/*
 * Mutable bean for one group: id, creator, owner, creation time, status and status update time,
 * member count, a join status with its join time, a role, a remark, an operation time, and a
 * nested GroupOperationInfo with the group's settings. The fields are declared after the accessors
 * and get only Java defaults, so enums and objects are null and counts and times are 0 until set.
 * No accessor relates one field to another; for example ownerId and role are set separately and
 * never checked against each other.
 */
package ai.drasafen.imlib.model.group;

/**
 *
 * 群组信息
 */
public class GroupInfo {

    public long getCreateTime() {
        return createTime;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public String getGroupId() {
        return groupId;
    }

    public GroupStatus getGroupStatus() {
        return groupStatus;
    }

    public long getGroupStatusUpdateTime() {
        return groupStatusUpdateTime;
    }

    public GroupMemberJoinStatus getJoinStatus() {
        return joinStatus;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public GroupOperationInfo getOperationInfo() {
        return operationInfo;
    }

    public long getOperationTime() {
        return operationTime;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getRemark() {
        return remark;
    }

    public GroupMemberRole getRole() {
        return role;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupStatus(GroupStatus groupStatus) {
        this.groupStatus = groupStatus;
    }

    public void setGroupStatusUpdateTime(long groupStatusUpdateTime) {
        this.groupStatusUpdateTime = groupStatusUpdateTime;
    }

    public void setJoinStatus(GroupMemberJoinStatus joinStatus) {
        this.joinStatus = joinStatus;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public void setOperationInfo(GroupOperationInfo operationInfo) {
        this.operationInfo = operationInfo;
    }

    public void setOperationTime(long operationTime) {
        this.operationTime = operationTime;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRole(GroupMemberRole role) {
        this.role = role;
    }

    private long createTime; //创建时间

    private String createUserId;

    private String groupId;

    private GroupStatus groupStatus;

    /**
     * This is separate from createTime and operationTime, and each of the three times is written
     * only by its own setter.
     */
    private long groupStatusUpdateTime;

    /**
     * The default is null, not UnJoin, because only GroupMemberJoinStatus.fromValue turns unknown
     * codes into UnJoin.
     */
    private GroupMemberJoinStatus joinStatus; // 加入状态

    private long joinTime;

    private int memberCount;

    /**
     * The getter returns this same nested object, so edits made through it change what this
     * GroupInfo reports.
     */
    private GroupOperationInfo operationInfo;

    private long operationTime;

    private String ownerId;

    private String remark;

    /**
     * The default is null, not Undef; Undef comes only from GroupMemberRole.fromValue for an
     * unknown code.
     */
    private GroupMemberRole role;
}
