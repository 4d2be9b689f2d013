/*
 * Scope of a group mute: one chosen member, all normal members, normal members and managers, or
 * everyone, with Invalid at -1.
 */
package ai.drasafen.imlib.model.group;

public enum GroupMuteType {

    /**
     * 无效值
     */
    Invalid(-1),
    /**
     * 指定成员禁言/取消禁言
     */
    SpecifiedMember(0),
    /**
     * 全体普通成员禁言
     */
    Normal(1),
    /**
     * 全体普通成员和管理成员禁言
     */
    NormalAndManager(2),
    /**
     * 全体禁言/取消禁言
     */
    ALL(3);

    private final int value;

    private GroupMuteType(int value) {
        this.value = value;
    }

    /**
     * Scans values() for the code. An unknown code such as 4 returns Invalid rather than a real
     * scope.
     */
    public static GroupMuteType fromValue(int intValue) {
        GroupMuteType[] constants = GroupMuteType.values();
        int length = constants.length;

        for (int index = 0; index < length; ++index) {
            GroupMuteType c = constants[index];
            if (intValue == c.getValue()) {
                return c;
            }
        }

        return Invalid;
    }

    public int getValue() {
        return this.value;
    }
}
