/*
 * A mutable set of fields for updating a group. It holds text fields for name, notice, avatar URL
 * and introduction, several permission settings, and a string map of extension data. Every field
 * starts null, and each setter only stores its argument with no validation, so unset fields stay
 * null. getPortraitUri and setPortraitUri read and write the same avatarUrl field as getAvatarUrl
 * and setAvatarUrl.
 */
package ai.drasafen.chat.params;

import ai.drasafen.chat.channel.model.GroupInviteHandlePermission;
import ai.drasafen.chat.channel.model.GroupJoinPermission;
import ai.drasafen.chat.channel.model.GroupMemberInfoEditPermission;
import ai.drasafen.chat.channel.model.GroupOperationPermission;

import java.util.Map;

/**
 * 更新群组参数设置类。
 */
public final class UpdateGroupInfoParams {
    /**
     * 群名称。
     */
    private String groupName;

    /**
     * 群公告。
     */
    private String notice;

    /**
     * 群头像 URL。
     */
    private String avatarUrl;

    /**
     * 群简介。
     */
    private String introduction;

    /**
     * 邀请群成员权限。
     */
    private GroupOperationPermission invitePermission;

    /**
     * 加群权限。
     */
    private GroupJoinPermission joinPermission;

    /**
     *  移除群成员权限。
     */
    private GroupOperationPermission removeMemberPermission;

    /**
     * 修改群资料权限参数。
     */
    private GroupOperationPermission groupInfoEditPermission;

    /**
     * 群成员信息修改权限参数。
     */
    private GroupMemberInfoEditPermission memberInfoEditPermission;

    /**
     * 群邀请处理权限。
     */
    private GroupInviteHandlePermission inviteHandlePermission;
    /**
     * 扩展信息。
     */
    private Map<String, String> extProfile;

    /**
     * 获取群名称。
     *
     * @return 群名称。
     */
    public final String getGroupName() {
        // Null until setGroupName is called.
        return groupName;
    }

    /**
     * 设置群名称。
     *
     * @param groupName 群名称。
     */
    public final void setGroupName(String groupName) {
        // Stored as given, with no length, null or empty-string check.
        this.groupName = groupName;
    }

    /**
     * 获取群公告。
     *
     * @return 群公告。
     */
    public final String getNotice() {
        return notice;
    }

    /**
     * 设置群公告。
     *
     * @param notice 群公告。
     */
    public final void setNotice(String notice) {
        this.notice = notice;
    }

    /**
     * 获取群头像 URL。
     *
     * @return 返回群头像 URL。
     */
    public final String getAvatarUrl() {
        // Shares avatarUrl with getPortraitUri, so both getters always return the same value.
        return avatarUrl;
    }

    /**
     * 设置群头像 URL。
     *
     * @param avatarUrl 群头像 URL。
     */
    public final void setAvatarUrl(String avatarUrl) {
        // Writes the field that setPortraitUri also writes, so whichever of the two is called last
        // decides the value.
        this.avatarUrl = avatarUrl;
    }

    /**
     * 获取群简介。
     *
     * @return 返回群简介。
     */
    public final String getIntroduction() {
        return introduction;
    }

    /**
     * 设置群简介。
     *
     * @param introduction  群简介。
     */
    public final void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    /**
     * 获取邀请权限参数。
     *
     * @return GroupOperationPermission
     */
    public final GroupOperationPermission getInvitePermission() {
        // invitePermission, removeMemberPermission and groupInfoEditPermission share the
        // GroupOperationPermission type, but each is kept in its own field.
        return invitePermission;
    }

    /**
     * 设置邀请权限参数。
     *
     * @param invitePermission  邀请权限参数。
     */
    public final void setInvitePermission(GroupOperationPermission invitePermission) {
        this.invitePermission = invitePermission;
    }

    /**
     * 获取加群权限参数。
     *
     * @return GroupJoinPermission
     */
    public final GroupJoinPermission getJoinPermission() {
        // Null unless setJoinPermission was called.
        return joinPermission;
    }

    /**
     * 设置加群权限参数。
     *
     * @param joinPermission  加群权限参数。
     */
    public final void setJoinPermission(GroupJoinPermission joinPermission) {
        this.joinPermission = joinPermission;
    }

    /**
     * 获取移除群成员权限参数。
     *
     * @return GroupOperationPermission
     */
    public final GroupOperationPermission getRemoveMemberPermission() {
        return removeMemberPermission;
    }

    /**
     * 设置移除群成员权限参数。
     *
     * @param removeMemberPermission  移除群成员权限参数。
     */
    public final void setRemoveMemberPermission(GroupOperationPermission removeMemberPermission) {
        this.removeMemberPermission = removeMemberPermission;
    }

    /**
     * 获取修改群资料权限参数。
     *
     * @return GroupOperationPermission
     */
    public final GroupOperationPermission getGroupInfoEditPermission() {
        return groupInfoEditPermission;
    }

    /**
     * 设置修改群资料权限参数。
     *
     * @param groupInfoEditPermission 修改群资料权限参数。
     */
    public final void setGroupInfoEditPermission(GroupOperationPermission groupInfoEditPermission) {
        this.groupInfoEditPermission = groupInfoEditPermission;
    }

    /**
     * 获取修改群成员信息的权限参数。
     *
     * @return GroupMemberInfoEditPermission
     */
    public final GroupMemberInfoEditPermission getMemberInfoEditPermission() {
        return memberInfoEditPermission;
    }

    /**
     * 设置修改群成员信息的权限参数。
     *
     * @param memberInfoEditPermission 修改群成员信息的权限参数。
     */
    public final void setMemberInfoEditPermission(GroupMemberInfoEditPermission memberInfoEditPermission) {
        // Stored independently; nothing here checks it against the other permission fields.
        this.memberInfoEditPermission = memberInfoEditPermission;
    }
    /**
     * 获取邀请处理权限。
     *
     * @return GroupInviteHandlePermission
     */
    public final GroupInviteHandlePermission getInviteHandlePermission() {
        // Null until setInviteHandlePermission is called.
        return this.inviteHandlePermission;
    }
    /**
     * 设置邀请处理权限。
     *
     * @param value 邀请处理权限。
     */
    public final void setInviteHandlePermission(GroupInviteHandlePermission value) {
        this.inviteHandlePermission = value;
    }
    /**
     * 获取扩展信息。
     *
     * @return 返回扩展信息。
     */
    public final Map<String, String> getExtProfile() {
        // Returns the same map object that was passed in, so changes made through it also change
        // this object.
        return extProfile;
    }

    /**
     * 设置扩展信息。
     *
     * @param extProfile 扩展信息。
     */
    public final void setExtProfile(Map<String, String> extProfile) {
        // Keeps the caller's map by reference, so the caller's later edits are visible here; null
        // is accepted as well.
        this.extProfile = extProfile;
    }

    /**
     * 获取群头像URL。
     * @return 群头像URL。
     */
    public final String getPortraitUri() {
        // Alias of getAvatarUrl: it reads avatarUrl, so a value set by setAvatarUrl comes back
        // here.
        return avatarUrl;
    }

    /**
     * 设置群头像URL。
     *
     * @param value  群头像URL。
     */
    public final void setPortraitUri(String value) {
        // Alias of setAvatarUrl that overwrites avatarUrl. For example, setAvatarUrl(a) followed
        // by setPortraitUri(b) leaves both getters returning b.
        this.avatarUrl = value;
    }
}
