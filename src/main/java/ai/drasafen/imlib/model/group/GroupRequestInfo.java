package ai.drasafen.imlib.model.group;

/**
 * The type Group request info.
 */
public class GroupRequestInfo {
    /**
     * Every field starts null, or 0 for operationTime, until its setter runs. Nothing here checks
     * that the fields fit requestType or status, so any of the three user fields may still be null
     * when read.
     */
    private GroupRequestType requestType;
    private GroupRequestStatus status;
    private String groupId;
    /**
     * joinUser, inviterUser and approverUser are stored without copying. A later change to the
     * passed object shows through the getter.
     */
    private GroupMemberInfo joinUser;
    private GroupMemberInfo inviterUser;
    private GroupMemberInfo approverUser;

    private String remark;
    /**
     * operationTime is a raw long with no unit or range check. An instance that was never set
     * reports 0.
     */
    private long operationTime;
    private GroupRequestDirection direction;

    /**
     * Gets approver user.
     *
     * @return the approver user
     */
    public GroupMemberInfo getApproverUser() {
        return approverUser;
    }

    /**
     * Gets direction.
     *
     * @return the direction
     */
    public GroupRequestDirection getDirection() {
        return direction;
    }

    /**
     * Gets group id.
     *
     * @return the group id
     */
    public String getGroupId() {
        return groupId;
    }

    /**
     * Gets inviter user.
     *
     * @return the inviter user
     */
    public GroupMemberInfo getInviterUser() {
        return inviterUser;
    }

    /**
     * Gets join user.
     *
     * @return the join user
     */
    public GroupMemberInfo getJoinUser() {
        return joinUser;
    }

    /**
     * Gets operation time.
     *
     * @return the operation time
     */
    public long getOperationTime() {
        return operationTime;
    }

    /**
     * Gets remark.
     *
     * @return the remark
     */
    public String getRemark() {
        return remark;
    }

    /**
     * Gets request type.
     *
     * @return the request type
     */
    public GroupRequestType getRequestType() {
        return requestType;
    }

    /**
     * Gets status.
     *
     * @return the status
     */
    public GroupRequestStatus getStatus() {
        return status;
    }

    /**
     * Sets approver user.
     *
     * @param approverUser the approver user
     */
    public void setApproverUser(GroupMemberInfo approverUser) {
        this.approverUser = approverUser;
    }

    /**
     * Sets direction.
     *
     * @param direction the direction
     */
    public void setDirection(GroupRequestDirection direction) {
        this.direction = direction;
    }

    /**
     * Sets group id.
     *
     * @param groupId the group id
     */
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * Sets inviter user.
     *
     * @param inviterUser the inviter user
     */
    public void setInviterUser(GroupMemberInfo inviterUser) {
        this.inviterUser = inviterUser;
    }

    /**
     * Sets join user.
     *
     * @param joinUser the join user
     */
    public void setJoinUser(GroupMemberInfo joinUser) {
        this.joinUser = joinUser;
    }

    /**
     * Sets operation time.
     *
     * @param operationTime the operation time
     */
    public void setOperationTime(long operationTime) {
        this.operationTime = operationTime;
    }

    /**
     * Sets remark.
     *
     * @param remark the remark
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Sets request type.
     *
     * @param requestType the request type
     */
    public void setRequestType(GroupRequestType requestType) {
        this.requestType = requestType;
    }

    /**
     * Sets status.
     *
     * @param status the status
     */
    public void setStatus(GroupRequestStatus status) {
        this.status = status;
    }
}
