/*
 * Encodes whether member invitations need the invitee's verification (1) or not (0), with -1
 * reserved as Invalid.
 */
package ai.drasafen.imlib.model.group;

public enum GroupInviteHandlePermission {
    Invalid(-1),//无效
    Free(0),//成员邀请无需验证
    InviteeVerify(1); //成员邀请需要验证

    private final int value;

    private GroupInviteHandlePermission(int value) {
        this.value = value;
    }

    /**
     * Unknown codes such as 2 return Invalid, so a bad value stays distinct from Free (0) instead
     * of falling back to a real option.
     */
    public static GroupInviteHandlePermission fromValue(int intValue) {
        GroupInviteHandlePermission[] constants = GroupInviteHandlePermission.values();
        int length = constants.length;

        for (int index = 0; index < length; ++index) {
            GroupInviteHandlePermission c = constants[index];
            if (intValue == c.getValue()) {
                return c;
            }
        }

        return GroupInviteHandlePermission.Invalid;
    }

    public int getValue() {
        return this.value;
    }
}
