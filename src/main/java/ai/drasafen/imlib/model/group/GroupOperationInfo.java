/*
 * Mutable settings for a group: name, portrait, introduction, announcement, extension entries, and
 * permission enums for editing group info, inviting, handling invitations, joining, removing
 * members, editing member info, and the mute scope. Three of the permissions (groupInfoEditPerm,
 * inviteMemberPerm, removePerm) share GroupOperationPermission, while the other three use their
 * own enums. The fields are unchecked, so an unset permission is null rather than the Invalid
 * constant.
 */
package ai.drasafen.imlib.model.group;

public class GroupOperationInfo {

    public String getAnnouncement() {
        return announcement;
    }

    /**
     * Returns the stored array itself, so its GroupExtraInfo elements are shared with the caller.
     */
    public GroupExtraInfo[] getExtInfoVec() {
        return extInfoVec;
    }

    public GroupOperationPermission getGroupInfoEditPerm() {
        return groupInfoEditPerm;
    }

    public String getIntroduction() {
        return introduction;
    }

    public GroupInviteHandlePermission getInviteHandlePerm() {
        return inviteHandlePerm;
    }

    public GroupOperationPermission getInviteMemberPerm() {
        return inviteMemberPerm;
    }

    public GroupJoinPermission getJoinPerm() {
        return joinPerm;
    }

    public GroupMemberInfoEditPermission getMemberInfoEditPerm() {
        return memberInfoEditPerm;
    }

    /**
     * This is typed GroupMuteType, the group-wide mute scope, not GroupMemberMuteType, despite the
     * member prefix in its name.
     */
    public GroupMuteType getMemberMuteType() {
        return memberMuteType;
    }

    public String getName() {
        return name;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public GroupOperationPermission getRemovePerm() {
        return removePerm;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public void setExtInfoVec(GroupExtraInfo[] extInfoVec) {
        this.extInfoVec = extInfoVec;
    }

    public void setGroupInfoEditPerm(GroupOperationPermission groupInfoEditPerm) {
        this.groupInfoEditPerm = groupInfoEditPerm;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    /**
     * This uses GroupInviteHandlePermission, where Free is 0, whereas GroupJoinPermission uses 1
     * for Free, so a raw code must be decoded with the matching enum.
     */
    public void setInviteHandlePerm(GroupInviteHandlePermission inviteHandlePerm) {
        this.inviteHandlePerm = inviteHandlePerm;
    }

    public void setInviteMemberPerm(GroupOperationPermission inviteMemberPerm) {
        this.inviteMemberPerm = inviteMemberPerm;
    }

    public void setJoinPerm(GroupJoinPermission joinPerm) {
        this.joinPerm = joinPerm;
    }

    public void setMemberInfoEditPerm(GroupMemberInfoEditPermission memberInfoEditPerm) {
        this.memberInfoEditPerm = memberInfoEditPerm;
    }

    public void setMemberMuteType(GroupMuteType memberMuteType) {
        this.memberMuteType = memberMuteType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public void setRemovePerm(GroupOperationPermission removePerm) {
        this.removePerm = removePerm;
    }

    private String announcement;
    private GroupExtraInfo[] extInfoVec;
    private GroupOperationPermission groupInfoEditPerm;
    private String introduction;
    private GroupInviteHandlePermission inviteHandlePerm;
    private GroupOperationPermission inviteMemberPerm;
    private GroupJoinPermission joinPerm;
    private GroupMemberInfoEditPermission memberInfoEditPerm;
    private GroupMuteType memberMuteType;
    private String name;
    private String portraitUrl;
    private GroupOperationPermission removePerm;
}
