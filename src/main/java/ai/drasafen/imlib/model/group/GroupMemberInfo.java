/*
 * Mutable bean for one group member: user id, name, nickname, portrait, role, extra text, join and
 * follow times, a mute flag with its expiry time, and a robot flag. Accessors pass values through
 * unchecked, and the fields are declared at the end of the class.
 */
package ai.drasafen.imlib.model.group;

public class GroupMemberInfo {
    public String getExtra() {
        return extra;
    }

    public long getFollowTime() {
        return followTime;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public long getMuteExpireTime() {
        return muteExpireTime;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public GroupMemberRole getRole() {
        return role;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * The boolean getters use the is prefix and the setters are setMute and setRobot, so JavaBeans
     * tools see the properties mute and robot.
     */
    public boolean isMute() {
        return isMute;
    }

    public boolean isRobot() {
        return isRobot;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setFollowTime(long followTime) {
        this.followTime = followTime;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

    /**
     * This stores only the flag. muteExpireTime is left unchanged and has its own setter.
     */
    public void setMute(boolean mute) {
        isMute = mute;
    }

    public void setMuteExpireTime(long muteExpireTime) {
        this.muteExpireTime = muteExpireTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public void setRobot(boolean robot) {
        isRobot = robot;
    }

    public void setRole(GroupMemberRole role) {
        this.role = role;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    private String extra;
    private long followTime;
    private long joinTime;

    private boolean isMute;

    /**
     * This is not cleared or compared when isMute changes, so callers alone keep the flag and the
     * expiry in step.
     */
    private long muteExpireTime;
    private String name;
    private String nickname;
    private String portraitUrl;
    private boolean isRobot;
    private GroupMemberRole role; //群角色 [所有者/管理员/成员]
    private String userId;
}
