/*
 * Join policy for a group as codes 0 to 3, plus Invalid at -1. Free is 1 here while OwnerVerify is
 * 0, so these codes differ from GroupInviteHandlePermission.
 */
package ai.drasafen.imlib.model.group;

public enum GroupJoinPermission {
    Invalid(-1),
    OwnerVerify(0), // 群主验证
    Free(1), // 无需验证
    OwnerOrManagerVerify(2), // 群管理验证
    NoOneAllowed(3); // 不允许加入群聊

    private final int value;

    private GroupJoinPermission(int value) {
        this.value = value;
    }

    /**
     * Returns the constant with the given code, or Invalid for anything else; for example, 4
     * yields Invalid rather than a real policy.
     */
    public static GroupJoinPermission fromValue(int intValue) {
        GroupJoinPermission[] constants = GroupJoinPermission.values();
        int length = constants.length;

        for (int index = 0; index < length; ++index) {
            GroupJoinPermission c = constants[index];
            if (intValue == c.getValue()) {
                return c;
            }
        }

        return GroupJoinPermission.Invalid;
    }

    public int getValue() {
        return this.value;
    }

}
