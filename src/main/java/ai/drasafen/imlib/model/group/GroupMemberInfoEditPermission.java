/*
 * Who may edit a member's group profile, from the widest rule (0: owner, manager or the member) to
 * the narrowest (2: only the member), with -1 as Invalid.
 */
package ai.drasafen.imlib.model.group;

public enum GroupMemberInfoEditPermission {
    /**
     * 无效值
     */
    Invalid(-1),
    /**
     * 群主或管理员或群成员可以修改本人信息
     */
    OwnerOrManagerOrSelf(0),
    /**
     * 只允许群主和本人修改
     */
    OwnerOrSelf(1),
    /**
     * 只允许本人修改
     */
    OnlySelf(2);

    private final int value;

    private GroupMemberInfoEditPermission(int value) {
        this.value = value;
    }

    /**
     * Does a linear search by code. Any code outside -1 to 2, such as 3, returns Invalid, so the
     * result is never null.
     */
    public static GroupMemberInfoEditPermission fromValue(int intValue) {
        GroupMemberInfoEditPermission[] constants = GroupMemberInfoEditPermission.values();
        int length = constants.length;

        for (int index = 0; index < length; ++index) {
            GroupMemberInfoEditPermission c = constants[index];
            if (intValue == c.getValue()) {
                return c;
            }
        }

        return GroupMemberInfoEditPermission.Invalid;
    }

    public int getValue() {
        return this.value;
    }
}
