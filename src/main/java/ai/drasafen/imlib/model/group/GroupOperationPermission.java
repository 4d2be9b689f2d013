/*
 * Who may perform a group operation, widening from Owner (0) to OwnerOrManager (1) to Everyone
 * (2), with Invalid at -1.
 */
package ai.drasafen.imlib.model.group;

public enum GroupOperationPermission {

    /**
     * 无效值
     */
    Invalid(-1),
    /**
     * 仅群主可操作
     */
    Owner(0),
    /**
     * 仅群主或管理员可操作
     */
    OwnerOrManager(1),

    /**
     * 全员可操作
     */
    Everyone(2);


    private final int value;

    private GroupOperationPermission(int value) {
        this.value = value;
    }

    /**
     * Returns the constant for the code, or Invalid when none matches, for example 3.
     * GroupOperationInfo uses this enum for three of its permission fields.
     */
    public static GroupOperationPermission fromValue(int intValue) {
        GroupOperationPermission[] constants = GroupOperationPermission.values();
        int length = constants.length;

        for (int index = 0; index < length; ++index) {
            GroupOperationPermission c = constants[index];
            if (intValue == c.getValue()) {
                return c;
            }
        }

        return GroupOperationPermission.Invalid;
    }

    public int getValue() {
        return this.value;
    }
}
