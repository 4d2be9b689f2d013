/*
 * Role of a group member, with codes rising from Undef (0) through Normal and Manager to Owner
 * (3).
 */
package ai.drasafen.imlib.model.group;

public enum GroupMemberRole {
    Undef(0),
    Normal(1),
    Manager(2),
    Owner(3);

    private final int value;

    private GroupMemberRole(int value) {
        this.value = value;
    }

    /**
     * Codes outside 0 to 3 return Undef rather than null.
     */
    public static GroupMemberRole fromValue(int intValue) {
        GroupMemberRole[] constants = GroupMemberRole.values();
        int length = constants.length;

        for (int index = 0; index < length; ++index) {
            GroupMemberRole c = constants[index];
            if (intValue == c.getValue()) {
                return c;
            }
        }

        return Undef;
    }

    public int getValue() {
        return this.value;
    }
}
